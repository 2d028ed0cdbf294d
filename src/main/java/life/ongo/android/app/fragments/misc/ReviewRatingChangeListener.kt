/*
 * Handles a star rating in the review dialog. It saves the rating, logs it to analytics unless the
 * context is DEBUG, and then goes to a feedback dialog for ratings below 5. A rating of 5 closes
 * the dialog and launches the in-app review instead.
 */
package life.ongo.android.app.fragments.misc

import android.widget.RatingBar
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.time.ZonedDateTime
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.UnitConversionUtil
import logging.AppLogHolder
import androidx.navigation.fragment.findNavController

class ReviewRatingChangeListener(val fragment: ReviewDialogFragment): RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // A change that did not come from the user closes the dialog and records nothing.
        if (!fromUser) {
            fragment.dismiss()
            return
        }

        // The rating is clamped to 1..5 and then floored: 3.5 gives 3, 0.5 gives 1, and 5.0 gives
        // 5.
        val rounded = rating.coerceIn(1f, 5f).let { kotlin.math.floor(it.toDouble()).toInt() }

        fragment.preferences.userAppRating = rounded

        // Without a signed-in user the user_id property is an empty string.
        val userId = OGUser.currentUserId ?: ""
        val timestamp = ZonedDateTime.now()

        val isoString: String = UnitConversionUtil.toIsoString(timestamp)
        // If reading navArgs throws, the error is reported and both the context and the objectId
        // fall back to an empty string.
        val context: String = try { fragment.navArgs.value.context.value } catch (ex: Exception) {
            AppLogHolder.errorReporter.e()
            ""
        }
        val objectId: String = try { fragment.navArgs.value.objectId } catch (ex: Exception) {
            AppLogHolder.errorReporter.e()
            ""
        }
        val properties = mapOf(
                "value" to rounded,
                "user_id" to userId,
                "timestamp" to isoString,
                "context" to context,
                "object_id" to objectId
        )
        if (context != ReviewContext.DEBUG.value) {
            AnalyticsTracker.trackEvent(
                    "ratings-input-star-value", properties)
        }

        // Ratings 1 to 4 go to a feedback dialog chosen by the context.
        if (rounded < 5) {
            val destination = try {
                // The when covers every ReviewContext case listed; if navArgs cannot be read,
                // destination is null and the dialog is dismissed.
                when (fragment.navArgs.value.context) {
                    ReviewContext.SESSION_COMPLETION, ReviewContext.PROGRAM_COMPLETION -> R.id.sessionReviewFeedbackDialogFragment
                    ReviewContext.COMMUNITY_POST, ReviewContext.COMMUNITY_QUESTION, ReviewContext.COMMUNITY_COMMENT, ReviewContext.COMMUNITY_ANSWER -> R.id.communityReviewFeedbackDialogFragment
                    ReviewContext.DEBUG -> R.id.settingsReviewFeedbackDialogFragment
                }
            } catch (ex: Exception) {
                AppLogHolder.errorReporter.e()
                null
            }
            if (destination != null) {
                val nav = fragment.findNavController()
                // navigate pushes the feedback dialog above this one rather than replacing it.
                nav.navigate(destination, null, null, null)
            } else {
                fragment.dismiss()
            }
            return
        }

        val nav = fragment.findNavController()
        nav.popBackStack()

        val reviewManager = fragment.ratingManager
        // With no attached activity, the dialog is popped but no review is launched.
        fragment.activity?.let { reviewManager.launchReview(it) }
    }
}
