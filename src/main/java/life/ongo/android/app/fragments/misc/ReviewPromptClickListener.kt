package life.ongo.android.app.fragments.misc

import android.view.View
import androidx.mediarouter.app.o0_2
import java.time.ZonedDateTime
import life.ongo.android.app.managers.AnalyticsTracker

class ReviewPromptClickListener(val fragment: ReviewDialogFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 sets never-show. Any other value counts as "later". Both record the time asked.
        when (action) {
            0 /* never */ -> {
                fragment.preferences.neverShowRatingsPrompt = true
                fragment.preferences.ratingsPromptLastAsked = ZonedDateTime.now()
                AnalyticsTracker.trackEvent(
                        "ratings-input-do-not-show-again", null)
                o0_2.i(fragment).t()
            }
            else /* later */ -> {
                fragment.preferences.ratingsPromptLastAsked = ZonedDateTime.now()
                AnalyticsTracker.trackEvent(
                        "ratings-input-ask-later", null)
                o0_2.i(fragment).t()
            }
        }
    }
}
