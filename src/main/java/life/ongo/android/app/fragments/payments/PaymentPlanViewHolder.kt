/*
 * Fills one plan row from a SkuDetails: a title from the subscription period, the store-formatted
 * price, up to three detail lines, an optional savings badge and the selection state. The price
 * and detail colours come from contrastColor, measured against the app's primary colour. Detail
 * lines that end up blank are hidden. A tap passes the SKU to the view model's selectPlan; it does
 * not change the selection itself.
 */
package life.ongo.android.app.fragments.payments

import android.view.View
import androidx.core.content.ContextCompat
import app.ongo.client.android.R
import com.android.billingclient.api.SkuDetails
import colors.contrastColor
import app.ui.databinding.PaymentPlanItemBinding
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import life.ongo.android.app.viewmodels.PaymentViewModel
import logging.AppLogHolder

class PaymentPlanViewHolder(val binding: PaymentPlanItemBinding, val viewModel: PaymentViewModel) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bind(sku: SkuDetails, isSelected: Boolean, savings: String?) {
        val context = itemView.context
        val primaryColor = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
        val priceColor = contrastColor(itemView.context, primaryColor, R.color.white, R.color.ogGray6)
        val detailColor = contrastColor(itemView.context, primaryColor, R.color.white_75a, R.color.black_75a)
        val period = try {
            Period.parse(sku.subscriptionPeriod)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e(e)
            null
        }
        // Years are checked first, so any one-year period is "Annual". The other titles need zero
        // years and an exact month count, and "Weekly" also needs zero months and exactly 7 days,
        // as P1W parses to. Anything else, such as P2M, is "Premium".
        val title = if (period != null) {
            when {
                period.years == 1 -> "Annual"
                period.years <= 0 && period.months == 6 -> "Semiannual"
                period.years <= 0 && period.months == 3 -> "Quarterly"
                period.years <= 0 && period.months == 1 -> "Monthly"
                period.years <= 0 && period.months <= 0 && period.days == 7 -> "Weekly"
                else -> "Premium"
            }
        } else {
            "Premium"
        }
        binding.title.text = title
        // Converts micros to currency units: 4,990,000 micros becomes 4.99.
        val price = sku.priceAmountMicros / 1E6
        binding.priceCost.setTextColor(priceColor)
        binding.priceCost.text = sku.price
        // A missing period counts as zero months and zero years, which turns off the per-month
        // line below.
        val months = period?.months ?: 0
        val years = period?.years ?: 0
        val cancelAnytime = context.getString(R.string.payments_screen_cancel_anytime)
        val isMonthly = months == 1
        val billing = if (viewModel.isPlanOwned(sku)) {
            // For a P6M plan this branch gives "· Billed every 6 months".
            val billingPeriod = if (period != null) {
                when {
                    period.years == 1 -> "Billed annually"
                    period.months == 1 -> "Billed monthly"
                    period.months == 3 -> "Billed quarterly"
                    period.months < 12 -> "Billed every ${period.months} months"
                    else -> ""
                }
            } else {
                null
            }
            "\u00b7 $billingPeriod"
        } else {
            "\u00b7 Billed once"
        }
        // Only the days field is read, so P1W counts as 7 days. An absent or unparsable trial
        // period logs an error and gives -1, which hides the trial line.
        val trialDays = try {
            Period.parse(sku.freeTrialPeriod).days
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e(e)
            -1
        }
        val trial = "\u00b7 Free $trialDays-day trial"
        val showTrial = trialDays > 0 && viewModel.isPlanAvailable(sku)
        val currency = try {
            Currency.getInstance(sku.priceCurrencyCode)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e(e)
            null
        }
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = currency
        // Example: a yearly price of 59.99 gives about 5.00 a month, and a three-month price of
        // 14.97 gives 4.99. Other periods get -1.0, which turns the line off.
        val monthlyPrice = if (years == 1) {
            price / 12.0
        } else if (years == 0 && months > 0) {
            price / months
        } else {
            -1.0
        }
        val perMonth = "\u00b7 Only ${currencyFormat.format(monthlyPrice)}/month"
        val showPerMonth = (months > 1 || years > 0) && monthlyPrice > 0.0
        // Plans of more than one month or of a year show the per-month price. Monthly plans show
        // the cancel-anytime text, and all other plans leave this line empty.
        binding.detail1.text = if (showPerMonth) perMonth else if (isMonthly) cancelAnytime else ""
        // With a trial, the trial text takes the second line and billing moves to the third.
        // Without a trial, billing takes the second line and the third stays empty.
        binding.detail2.text = if (showTrial) trial else billing
        binding.detail3.text = if (showTrial) billing else ""
        for (view in listOf(binding.detail1, binding.detail2, binding.detail3)) {
            view.visibility = if (view.text.isNotBlank()) View.VISIBLE else View.GONE
            view.setTextColor(detailColor)
        }
        // The badge text and visibility are set only for the plan the adapter passed savings for.
        if (savings != null) {
            binding.savings.text = savings
            binding.savings.visibility = View.VISIBLE
        }
        // The listener captures the SKU from this bind, so rebinding the holder to another row
        // replaces it.
        itemView.setOnClickListener { viewModel.selectPlan(sku) }
        itemView.isSelected = isSelected
    }

    companion object {
        const val viewType: Int = 0
    }
}
