/*
 * A callback that marks the session view model as not ready. If the shared session state reports
 * the session invalid, it shows a five-second failure snackbar with the resume error text; hosts
 * that are not an AppCompatActivity get no snackbar.
 */
package life.ongo.android.app.fragments.sessionv2

import androidx.appcompat.app.AppCompatActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.extensions.showSnackbar

internal class SavedStateObserver(private val fragment: MediaSessionV2Fragment): () -> Unit {

    override fun invoke() {

        // This is set on every call, whether the session is valid or not.
        fragment.sessionViewModel.mutableIsReady.value = false

        if (!fragment.mediaSessionViewModel.sessionState.isSessionValid()) {

            val activityContext = fragment.activity as? AppCompatActivity

            if (activityContext != null) {
                val message = fragment.getString(R.string.resume_error)
                activityContext.showSnackbar(
                    R.id.ogActivityTop,
                    message,
                    icon = SnackbarIcon.FAILURE,
                    duration = 5000,
                )
            }

        }

    }

}
