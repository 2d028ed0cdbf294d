/*
 * Finishes a Play Billing subscription purchase in the background. The purchase JSON, its
 * signature and the SKU details JSON come from the input data, and the SKU and purchase token are
 * sent to the subscription API. Only a response marked valid leads to acknowledging the purchase
 * with the billing client, posting true to the cancellation view model's isSubmitting, and
 * checking membership again. Missing input fails for good, while an invalid response or any
 * exception returns retry.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.services.retrofit.SubscriptionApi
import life.ongo.android.app.services.retrofit.SubscriptionProcessBody
import life.ongo.android.app.services.retrofit.SubscriptionProcessResponse
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel
import logging.AppLogHolder

class OGProcessSubscriptionWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    lateinit var subscriptionService: SubscriptionApi
    lateinit var paymentManager: OGPaymentManager
    lateinit var authUtil: AuthUtil
    lateinit var subscriptionCancellationViewModel: SubscriptionCancellationViewModel

    override suspend fun doWork(): Result {
        // Init component
        OGApplication.ogComponent.apply {
            // These fields are filled from the application component on every run, before the try
            // block starts.
            subscriptionService = accountApiProvider.get() as SubscriptionApi
            paymentManager = accountManagerProvider.get() as OGPaymentManager
            authUtil = viewModelFactoryProvider.get() as AuthUtil
            subscriptionCancellationViewModel = accountViewModelFactory.get() as SubscriptionCancellationViewModel
        }

        return try {
            // Check purchaseJson
            val purchaseJson = inputData.getString(PARAM_PURCHASE_JSON) ?: return Result.failure()
            val purchaseSignature = inputData.getString(PARAM_PURCHASE_SIGNATURE) ?: return Result.failure()
            val skuDetailsJson = inputData.getString(PARAM_SKU_DETAILS) ?: return Result.failure()

            // Process purchase
            val purchase = Purchase(purchaseJson, purchaseSignature)
            val skuDetails = SkuDetails(skuDetailsJson)
            val sku: String = skuDetails.sku
            val token: String = purchase.purchaseToken
            val response: SubscriptionProcessResponse = subscriptionService.process(SubscriptionProcessBody(sku, token))
            // isValid is nullable, so null is handled like false and leads to retry. Acknowledging
            // happens only after the server has accepted the SKU and token.
            return if (response.isValid == true) {
                // Acknowledge the successful subscription.
                acknowledgePurchase(purchase)
                // Notify subscription cancellation view model
                subscriptionCancellationViewModel.isSubmitting.postValue(true)
                // Refresh membership
                authUtil.checkMemberShip()
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            // Any exception, including one from the process call, is logged and then retried.
            AppLogHolder.e()
            return Result.retry()
        }
    }

    /**
     * Runs the billing KTX suspend acknowledgePurchase on Dispatchers.IO. The BillingResult it
     * returns becomes this function's value.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) = withContext(Dispatchers.IO) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        paymentManager.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
    }

    /**
     * These are the input Data keys, and the scheduling code must use the same strings.
     */
    companion object {
        const val PARAM_PURCHASE_JSON = "purchaseJson"
        const val PARAM_PURCHASE_SIGNATURE = "purchaseSignature"
        const val PARAM_SKU_DETAILS = "skuDetails"
    }
}
