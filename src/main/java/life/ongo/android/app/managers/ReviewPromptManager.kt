/*
 * Decides whether to ask the member for an app rating and, if so, navigates to a rating dialog
 * picked by where the request came from; it also wraps the store's in-app review flow. The gate
 * reads counters and flags from the "appUsage" preferences: no stored rating, at least three
 * completed sessions or community posts, and enough months since the last recorded request.
 * Passing it stores the current time as the last request, which holds back the next call. DEBUG
 * callers skip the gate, and the developer helpers clear stored answers so the prompt can return.
 */
package life.ongo.android.app.managers

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import android.os.Bundle
import androidx.navigation.NavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.play.core.review.ReviewManager as r4_2
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.utils.UnitConversionUtil
import prefs.PrefsUtil
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewPromptManager(context: Context) {
    val reviewManager: r4_2
    val appUsagePrefs: PrefsUtil = PrefsUtil()

    init {
        // The review manager is built from the application context where there is one, falling
        // back to the given context.
        val appContext = (context.applicationContext ?: context)
        this.reviewManager = ReviewManagerFactory.create(appContext)
    }

    fun showReviewDialog(navController: NavController, context: ReviewContext, objectId: String?) {
        val remindLaterMonths: Long = 1

        val userAppRatingExists = appUsagePrefs.getPreferences("appUsage").getInt("userAppRating", 0) > 0
        val sessionCompletionCount = appUsagePrefs.getPreferences("appUsage").getInt("sessionsCompletedCount", 0)
        val communityPostsCount = appUsagePrefs.getPreferences("appUsage").getInt("communityPostsCount", 0)
        val engagedWithAppEnough = communityPostsCount >= 3 || sessionCompletionCount >= 3
        val neverShowRatingsPrompt = appUsagePrefs.getPreferences("appUsage").getBoolean("neverShowRatingsPrompt", false)
        // Declining for good does not block the prompt; it only stretches the wait from one month
        // to three.
        val numMonthsBtwnPrompts: Long = if (neverShowRatingsPrompt) 3 else remindLaterMonths
        val lastReviewRequestTimestamp =
            appUsagePrefs.getPreferences("appUsage").getString("lastReviewRequestTimestamp", "") ?: ""
        // With no stored timestamp the last request counts as the epoch, so the time check passes
        // on the first try.
        val lastReviewRequest: ZonedDateTime = if (lastReviewRequestTimestamp == "") {
            ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault())
        } else {
            UnitConversionUtil.parseDateTime(lastReviewRequestTimestamp)
        }
        // For example, a last request on 10 January with a one-month gap lets the prompt through
        // only after 10 February.
        val needToRemindBasedOnTime =
            lastReviewRequest.plusMonths(numMonthsBtwnPrompts).compareTo(ZonedDateTime.now()) < 0
        val reviewDialogAuthorized =
            !userAppRatingExists && engagedWithAppEnough && needToRemindBasedOnTime
        // DEBUG bypasses every check, so the developer menu can always open the dialog.
        if (!reviewDialogAuthorized && context != ReviewContext.DEBUG) return

        // Stored before navigating, so the interval restarts even if the dialog is dismissed at
        // once.
        appUsagePrefs.saveLastReviewRequest(ZonedDateTime.now())

        val bundle = Bundle().apply {
            // A null object id is passed on as an empty string.
            putString("objectId", objectId ?: "")
            putSerializable("context", context)
        }
        // This when has no else branch, so each ReviewContext value needs a destination listed
        // here.
        val destinationId = when (context) {
            ReviewContext.SESSION_COMPLETION, ReviewContext.PROGRAM_COMPLETION -> R.id.sessionReviewDialogFragment
            ReviewContext.COMMUNITY_POST,
            ReviewContext.COMMUNITY_QUESTION,
            ReviewContext.COMMUNITY_COMMENT,
            ReviewContext.COMMUNITY_ANSWER -> R.id.communityReviewDialogFragment
            ReviewContext.DEBUG -> R.id.settingsReviewDialogFragment
        }
        navController.navigate(
            destinationId,
            bundle,
            null,
            null,
        )
    }

    /**
     * Google Play's in-app review: asks the store for a review flow and, once it hands one over,
     * launches it over the activity. Where the store cannot give one (no Play Store, or the quota
     * spent) the request fails and the member simply goes on.
     */
    fun launchReview(activity: Activity) {
        // Launching waits for the request to finish; a failed request just ends here without a
        // flow.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(activity, request.result)
        }
    }

    /** Developer settings: forgets the stored rating and prompt answers, so the prompt can show again. */
    fun prepareForReviewRequestDebug() {
        appUsagePrefs.getPreferences("appUsage").edit().remove("userAppRating").remove("neverShowRatingsPrompt")
            .remove("lastReviewRequestTimestamp").apply()
    }

    /** Developer settings: shows the rating prompt in the main shell the context belongs to. */
    fun showAppRatingPopup(context: Context) {
        val activity = context as? FragmentActivity ?: return
        showReviewDialog(Navigation.findNavController(activity, R.id.nav_host_container), ReviewContext.DEBUG, null)
    }

    companion object
}
