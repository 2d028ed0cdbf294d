/*
 * Handles both buttons of the feedback dialog: action 0 cancels, and any other value sends
 * feedback. Both paths log an analytics event and pop two back stack entries.
 */
package life.ongo.android.app.fragments.misc

import android.view.View
import life.ongo.android.app.managers.AnalyticsTracker
import androidx.navigation.fragment.findNavController

class ReviewFeedbackClickListener(val fragment: ReviewFeedbackDialogFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 /* cancel */ -> {
                AnalyticsTracker.trackEvent(
                        "ratings-feedback-cancelled", null)
                // The two pops remove this dialog and the entry beneath it, which is the review
                // dialog when navigation came from ReviewRatingChangeListener.
                fragment.findNavController().popBackStack()
                fragment.findNavController().popBackStack()
            }
            else /* send feedback */ -> {
                AnalyticsTracker.trackEvent(
                        "ratings-feedback-send-feedback-selected", null)
                fragment.findNavController().popBackStack()
                fragment.findNavController().popBackStack()
                // Runs after the pops; the activity reference is passed on as is and may be null.
                fragment.feedbackManager.sendFeedback(fragment.activity)
            }
        }
    }
}
