/*
 * Handles taps on the session completion screen. One action type reloads the summary, and every
 * other value logs an analytics event and closes the session. The listener reads the fragment's
 * viewModel and navArgs only when a tap happens, so both must be usable by then.
 */
package life.ongo.android.app.fragments.session.summary

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.managers.AnalyticsTracker

class SessionCompleteClickListener(private val fragment: SessionCompleteV2Fragment,
                                   private val actionType: Int) : View.OnClickListener {

    /**
     * This is the only named action, so any other int passed as actionType falls into the submit
     * branch.
     */
    object ActionType {
        const val CLICK_OK_ERROR = 0
    }

    override fun onClick(v: View?) {
        when (actionType) {
            // Retry reloads the summary for the same completion.
            ActionType.CLICK_OK_ERROR -> {
                fragment.viewModel.loadSessionSummary(fragment.navArgs.sessionCompleteId, false)
            }
            else -> {
                val sessionActivity = fragment.activity
                val sessionTitle = fragment.navArgs.sessionTitle
                val sessionId = fragment.navArgs.sessionId

                // Title and session id are added only when non-null, so the event carries zero,
                // one or two properties.
                val props = mutableMapOf<String, String>()
                if (sessionTitle != null) {
                    props["title"] = sessionTitle
                }
                if (sessionId != null) {
                    props["session"] = sessionId
                }
                AnalyticsTracker.trackEvent("session-outro-pressed-submit", props)
                // The result is set and the activity finished only when the host is a
                // SessionActivity. The later setResult call, with the intent, replaces the plain
                // RESULT_OK set just before it.
                if (sessionActivity is SessionActivity) {
                    sessionActivity.setResult(Activity.RESULT_OK)
                    val returnIntent = Intent()
                    returnIntent.putExtra("isDoneButtonSelected", true)
                    sessionActivity.setResult(Activity.RESULT_OK, returnIntent)
                    sessionActivity.finish()
                }
                // This runs whatever the host activity is, including after finish has been
                // requested.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
