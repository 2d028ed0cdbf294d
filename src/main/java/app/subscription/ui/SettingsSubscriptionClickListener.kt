/*
 * Handles the subscription settings buttons by mode. Mode 0 opens the paywall with the
 * settings-subscription context. Mode 1 hands off to supportUtil to manage the subscription. Any
 * other value starts the cancellation flow.
 */
package app.subscription.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.ActionPaymentsDirection
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.fragments.subscription.SubscriptionSettingsFragment
import life.ongo.android.app.managers.AnalyticsTracker
import java.util.UUID
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.update

// mode 0: paywall, 1: manage subscription, otherwise: start cancellation
class SettingsSubscriptionClickListener(
    private val fragment: SubscriptionSettingsFragment,
    private val mode: Int,
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(mode) {
            0 -> fragment.findNavController().safeNavigate(ActionPaymentsDirection(null, PaywallContext.SETTINGS_SUBSCRIPTION.context, false))
            1 -> fragment.viewModel.supportUtil.openManageSubscription(fragment.activity)
            else -> {
                AnalyticsTracker.trackEvent("settings_subscription_cancel", null)
                val viewModel = fragment.viewModel
                // Step, progress and a new random session id are reset before navigating, so each
                // newly opened cancellation dialog starts at step 0 under its own session.
                viewModel.step = 0
                viewModel.progress.update(0)
                viewModel.sessionId = UUID.randomUUID().toString()
                fragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_subscriptionSettingsFragment_to_subscriptionCancellationDialogFragment))
            }
        }
    }
}
