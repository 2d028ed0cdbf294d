/*
 * Click listener that sends a profile row either to a session summary or to a program preview,
 * depending on destination. The target id is passed to either screen as its argument.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.ongo.client.android.R
import life.ongo.android.app.fragments.library.SessionPreviewToProgramPreviewAction
import life.ongo.android.app.fragments.profile.ActionProfileFragmentToSessionSummaryFragment
import life.ongo.android.app.extensions.safeNavigate

class ProfileRouteClickListener(
    val targetId: String?,
    val destination: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (destination) {
            // Destination 0 needs a non-null targetId. A null value throws here when the row is
            // clicked.
            0 -> ActionProfileFragmentToSessionSummaryFragment(targetId!!).run {
                view.findNavController().safeNavigate(this)
            }
            else -> {
                // For any other destination, a null targetId makes the click do nothing.
                targetId?.let {
                    SessionPreviewToProgramPreviewAction(it, false).run {
                        val popUpToInclusive = true
                        val saveState = false
                        // Before the preview opens, the back stack is popped up to and including
                        // the home program preview screen, and that screen's state is not saved.
                        // Back then does not return to it.
                        view.findNavController().navigate(
                            this,
                            NavOptions.Builder()
                                .setPopUpTo(
                                    R.id.homeProgramPreviewFragment,
                                    popUpToInclusive,
                                    saveState
                                )
                                .build()
                        )
                    }
                }
            }
        }
    }
}
