/*
 * Shows subscription plans in a RecyclerView, each as a pair of a server plan and its billing
 * SkuDetails, and highlights the row at selectedPosition. When there is more than one plan, the
 * plan whose server badge is "bestValue" gets a savings label. That label compares its monthly
 * price with the plan that has the highest monthly price. Monthly price is the price in micros
 * divided by the ISO-8601 subscription period in months. Both reference plans are found lazily
 * only once, so they reflect the dataset as it first was.
 */
package life.ongo.android.app.fragments.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android.R
import com.android.billingclient.api.SkuDetails
import app.ui.databinding.PaymentPlanItemBinding
import java.text.NumberFormat
import java.time.Period
import kotlin.math.abs
import life.ongo.android.app.models.api.subscription.OGSubscriptionPlan
import life.ongo.android.app.viewmodels.PaymentViewModel
import logging.AppLogHolder

class PaymentPlanAdapter(val dataset: List<Pair<OGSubscriptionPlan, SkuDetails>>, private val viewModel: PaymentViewModel) : androidx.recyclerview.widget.RecyclerView.Adapter<PaymentPlanViewHolder>() {

    /**
     * -1 means no row is highlighted. A change here shows only after the adapter is notified and
     * the rows rebind.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: PaymentPlanViewHolder, position: Int) {
        val pair = dataset.getOrNull(position)
        if (pair != null) {
            val plan = pair.first
            val skuDetails = pair.second
            val cycleSavings = if (dataset.size > 1 && plan.productId == bestValuePlan?.sku) {
                formatSavings(skuDetails)
            } else null
            holder.bind(skuDetails, position == selectedPosition, cycleSavings)
        }
    }

    // Savings per month relative to the plan with the highest monthly price
    private fun formatSavings(skuDetails: SkuDetails): String? {
        val bestMonthly = skuDetails.priceAmountMicros / skuMonths(skuDetails.subscriptionPeriod)
        val leastMonths = skuMonths(leastValuePlan?.subscriptionPeriod)
        val least = leastValuePlan ?: return null
        val leastMonthly = least.priceAmountMicros / leastMonths
        // Example: a best plan of 60,000,000 micros over 12 months costs 5,000,000 a month.
        // Against a dearest plan at 10,000,000 a month, savings is 0.5, shown as "Save 50%" in the
        // default locale's percent format.
        val savings = abs(bestMonthly - leastMonthly) / abs(leastMonthly)
        return try {
            "Save " + NumberFormat.getPercentInstance().format(savings)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e(e)
            null
        }
    }

    /**
     * P1Y gives 12.0 and P3M gives 3.0. A null or unparsable period gives -1.0.
     */
    private val skuMonths: (String?) -> Double = { period ->
        try {
            Period.parse(period).toTotalMonths().toDouble()
        } catch (e: Exception) {
            -1.0
        }
    }

    private val leastValuePlan: SkuDetails? by lazy {
        // The plan with the highest price per month is treated as the least value. This is null
        // only when the dataset is empty.
        dataset.maxWithOrNull { o1, o2 ->
            compareByValue(o1.second, o2.second)
        }?.second
    }

    private val bestValuePlan: SkuDetails? by lazy {
        dataset.find { it.first.badge == "bestValue" }?.second
    }

    private fun compareByValue(skuDetails1: SkuDetails, skuDetails2: SkuDetails): Int {
        val months1 = skuMonths(skuDetails1.subscriptionPeriod)
        val months2 = skuMonths(skuDetails2.subscriptionPeriod)
        return ((skuDetails1.priceAmountMicros / months1)).compareTo(skuDetails2.priceAmountMicros / months2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPlanViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val binding = DataBindingUtil.inflate<PaymentPlanItemBinding>(inflater, R.layout.item_payment_plan, parent, false)!!

        return PaymentPlanViewHolder(binding, viewModel)
    }
}
