/*
 * Backs the paywall: it exposes the payment manager's products, remembers the picked plan, builds
 * its price disclaimer, sends analytics events and starts the Play billing flow. The one-argument
 * startPurchaseFlow buys currentSku, so selectPlan has to run first. Availability and ownership
 * are looked up by SKU id in the manager's maps, and ISO-8601 periods are parsed with
 * java.time.Period.
 */
package life.ongo.android.app.viewmodels

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import logging.AppLogHolder
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGPaymentManager
import java.time.Period

class PaymentViewModel(
    val paymentManager: OGPaymentManager
) : ViewModel() {
    val purchaseStateFlow = paymentManager.availableProducts
    val selectedSkuState = MutableLiveData<SkuDetails?>(null)
    val disclaimerText = MutableLiveData("")

    var currentSku: SkuDetails? = null
    var paywallContext = PaywallContext.UNKNOWN

    /**
     * Determines whether a [SkuDetails] is available.
     */
    fun isPlanAvailable(sku: SkuDetails): Boolean {
        // priceAmountMicros counts millionths of the currency unit, so the limit is 5,000 rupees;
        // a 499 INR plan has 499_000_000 micros and passes.
        if (sku.priceCurrencyCode == "INR" && sku.priceAmountMicros > 5_000_000_000) {
            // Plans priced above this INR amount are treated as unavailable
            return false
        }
        // A stored false stays false, and an id missing from the map also gives false.
        paymentManager.skuDetailsMap[sku.sku]?.let {
            return it
        }
        return false
    }

    /**
     * A true entry here picks the auto-renew and subscription wording in selectPlan.
     */
    fun isPlanOwned(sku: SkuDetails): Boolean {
        return paymentManager.pendingSkuDetailsMap[sku.sku] ?: false
    }

    /**
     * Sets LiveData with .value, so it must be called on the main thread. The disclaimer is a
     * trial or no-trial sentence, then an auto-renew sentence for owned plans, then a closing
     * sentence; null clears it and sends no event.
     */
    fun selectPlan(sku: SkuDetails?) {
        currentSku = sku
        selectedSkuState.value = sku

        // Set the pricing disclaimer
        val sb = StringBuilder()
        if (sku != null) {
            val context = OGApplication.appContext
            val hasFreeTrial = sku.freeTrialPeriod.isNotBlank()
            val isTrialAvailable = hasFreeTrial && isPlanAvailable(sku)
            var freeTrialDays = 0
            try {
                // "P7D" and "P1W" both give 7; a blank, unreadable or month-only period such as
                // "P1M" leaves 0, which picks the no-trial wording.
                freeTrialDays = Period.parse(sku.freeTrialPeriod).days
            } catch (e: Exception) {
                // Do nothing
            }
            sb.append(if (isTrialAvailable && freeTrialDays > 0) {
                context.getString(R.string.payments_trial_disclaimer, freeTrialDays, sku.price) }
            else { context.getString(R.string.payments_no_trial_disclaimer, sku.price) })
            sb.append(" ")
            val subPlanDescription = if (isPlanOwned(sku)) {
                var timePeriodDescription = ""
                val timePeriod = try {
                    Period.parse(sku.subscriptionPeriod)
                } catch (e: Exception) {
                    AppLogHolder.e()
                    null
                }
                // Years are checked first: "P1Y" gives per year, "P1M" per month, "P3M" per 3
                // months; "P2Y" or a failed parse leaves the description empty.
                if (timePeriod?.years == 1) {
                    timePeriodDescription = "per year"
                } else if (timePeriod?.months == 1) {
                    timePeriodDescription = "per month"
                } else if (timePeriod != null && timePeriod.months > 1) {
                    timePeriodDescription = "per ${timePeriod.months} months"
                }
                sb.append(context.getString(R.string.payments_auto_renew, sku.price, timePeriodDescription))
                sb.append(" ")
                R.string.payments_disclaimer_end_subscription
            } else { R.string.payments_disclaimer_end_purchase }
            sb.append(context.getString(subPlanDescription))
            disclaimerText.value = sb.toString()

            val analyticParams = buildAnalyticsParams(sku)
            AnalyticsTracker.trackEvent("paywall-selected-plan", analyticParams)
        } else {
            disclaimerText.value = ""
        }
    }

    fun buildAnalyticsParams(sku: SkuDetails): Map<String, Any?> {
        val isFreeTrial = sku.freeTrialPeriod != "" && isPlanAvailable(sku)
        // "P1Y" gives 12 and "P6M" 6; days and weeks are not counted, and a failed parse is logged
        // and reported as -1.
        var durationInMonths: Long = try {
            Period.parse(sku.subscriptionPeriod).toTotalMonths()
        } catch (e: Exception) {
            AppLogHolder.e()
            -1
        }
        return mapOf(
            "context" to paywallContext.context,
            "planIdentifier" to sku.sku,
            "plan" to sku.title,
            "durationInMonths" to durationInMonths,
            "isFreeTrial" to isFreeTrial
        )
    }

    /**
     * Buys currentSku. When the billing client is not ready, the message goes to the manager's
     * listener and is dropped if that is null.
     */
    fun startPurchaseFlow(activity: FragmentActivity) {
        // Will not launch purchase flow if billing client is not ready
        if (paymentManager.billingResponseCode == BillingResponseCode.OK) {
            // Copied into a local so the null check smart-casts and the coroutine buys the plan
            // selected now, even if selectPlan changes currentSku later.
            val currentSku = currentSku
            if (currentSku == null) {
                AppLogHolder.h()
                return
            }
            val params = buildAnalyticsParams(currentSku)
            AnalyticsTracker.trackEvent("paywall-purchase-start", params)
            viewModelScope.launch {
                paymentManager.launchBillingFlow(activity, currentSku)
            }
        } else {
            paymentManager.listener?.onError("Google Play purchases are not available.")
        }
    }

    /**
     * Buys the given plan directly: no readiness check, no analytics event, and currentSku is
     * neither read nor changed.
     */
    fun startPurchaseFlow(activity: Activity, plan: SkuDetails) {
        viewModelScope.launch {
            paymentManager.launchBillingFlow(activity, plan)
        }
    }
}
