/*
 * Handles taps on the paywall screens, choosing the behaviour from the integer action given at
 * construction. Action 0 closes a PaymentFragment, action 1 runs that fragment's
 * onCreateView3Action, and any other value closes a LegacyPaymentFragment. The fragment is cast to
 * the type that matches the action, so a mismatched pair throws ClassCastException.
 */
package life.ongo.android.app.fragments.payments

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.AnalyticsTracker

class PaymentClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = this.fragment as PaymentFragment
                AnalyticsTracker.trackEvent("paywall-closed", mapOf("context" to fragment.paywallContext.context))
                // Coming from onboarding, the flow moves on to OGActivity and finishing removes
                // the paywall's activity. Anywhere else, navigateUp returns to the previous
                // destination.
                if (fragment.paywallContext == PaywallContext.ONBOARDING) {
                    fragment.startActivity(Intent(fragment.context, OGActivity::class.java))
                    fragment.activity?.finish()
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            1 -> {
                val fragment = this.fragment as PaymentFragment
                // This runs off the main thread on Dispatchers.IO, and lifecycleScope cancels it
                // when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.onCreateView3Action()
                }
            }
            else -> {
                val fragment = this.fragment as LegacyPaymentFragment
                AnalyticsTracker.trackEvent("paywall-closed", mapOf("context" to fragment.paywallContext.context))
                if (fragment.paywallContext == PaywallContext.ONBOARDING) {
                    fragment.startActivity(Intent(fragment.context, OGActivity::class.java))
                    fragment.activity?.finish()
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
