/*
 * Handles the review prompt buttons: action 0 stops the prompt for good, and any other value asks
 * again later. Both save the current time as the last-asked time, log an event and pop one back
 * stack entry.
 */
package life.ongo.android.app.fragments.misc

import android.view.View
import java.time.ZonedDateTime
import life.ongo.android.app.managers.AnalyticsTracker
import androidx.navigation.fragment.findNavController

class ReviewPromptClickListener(val fragment: ReviewDialogFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 /* never */ -> {
                fragment.preferences.neverShowRatingsPrompt = true
                // The last-asked time is saved in this branch too, so both choices leave the same
                // timestamp.
                fragment.preferences.ratingsPromptLastAsked = ZonedDateTime.now()
                AnalyticsTracker.trackEvent(
                        "ratings-input-do-not-show-again", null)
                fragment.findNavController().popBackStack()
            }
            else /* later */ -> {
                fragment.preferences.ratingsPromptLastAsked = ZonedDateTime.now()
                AnalyticsTracker.trackEvent(
                        "ratings-input-ask-later", null)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
