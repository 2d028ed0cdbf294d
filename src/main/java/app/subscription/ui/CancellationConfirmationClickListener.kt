package app.subscription.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationConfirmationFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.update

// mode 0: stay on plan, otherwise: continue cancelling
class CancellationConfirmationClickListener(
    val fragment: SubscriptionCancellationConfirmationFragment,
    val mode: Int,
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                // Staying on the plan logs the event and closes the sheet (the close event its
                // dialog observes) instead of navigating.
                AnalyticsTracker.trackEvent("byg_stay_on_plan", null)
                fragment.viewModel.utils.update(true)
            }
            else -> {
                // Continuing logs the event, opens the survey screen, then advances the step, in
                // that order.
                AnalyticsTracker.trackEvent("byg_cancel_plan", null)
                fragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_subscriptionCancellationConfirmationFragment_to_subscriptionCancellationSurveyFragment))
                fragment.viewModel.advanceStep()
            }
        }
    }
}
