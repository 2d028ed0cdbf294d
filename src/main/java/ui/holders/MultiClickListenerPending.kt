package ui.holders

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.android.billingclient.api.SkuDetails
import app.ui.databinding.RadioFormBinding
import life.ongo.android.app.fragments.payments.PaymentPlanViewHolder
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import life.ongo.android.app.managers.AnalyticsTracker

/**
 * The branches of MultiClickListener whose screens and holders are not in the build yet (the
 * paywall plan, and the session feedback form, whose submit is private to its drawer): moved here
 * unchanged, each to go back into MultiClickListener's when as its classes join the build.
 */
class MultiClickListenerPending(
    val first: Any?,
    val second: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            //Payment Plan Variant
            11 -> {
                val holder = first as PaymentPlanViewHolder
                val details = second as SkuDetails
                holder.viewModel.selectPlan(details)
                // Event properties are built from the same SKU details just selected.
                AnalyticsTracker.trackEvent("paywall-selected-plan", holder.viewModel.planProperties(details))
            }
            // Submits the feedback form together with its drawer fragment.
            13 -> FeedbackBottomDrawerFragment.submitFeedback(first as RadioFormBinding, second as FeedbackBottomDrawerFragment)
        }
    }
}
