package app.subscription.ui

import android.view.View
import androidx.mediarouter.app.o0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.impl.model.f_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlin.reflect.jvm.internal.calls.c_2
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationConfirmationFragment
import life.ongo.android.app.managers.AnalyticsTracker

// mode 0: stay on plan, otherwise: continue cancelling
class CancellationConfirmationClickListener(
    val fragment: SubscriptionCancellationConfirmationFragment,
    val mode: Int,
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                // Staying on the plan logs the event and passes true for isSubmitting instead of
                // navigating.
                AnalyticsTracker.trackEvent("byg_stay_on_plan", null)
                c_2.A(fragment.viewModel.isSubmitting, true)
            }
            else -> {
                // Continuing logs the event, opens the survey screen, then advances the step, in
                // that order.
                AnalyticsTracker.trackEvent("byg_cancel_plan", null)
                f_2.l0(
                    o0_2.i(fragment),
                    ActionOnlyNavDirections(R.id.action_subscriptionCancellationConfirmationFragment_to_subscriptionCancellationSurveyFragment)
                )
                fragment.viewModel.advanceStep()
            }
        }
    }
}
