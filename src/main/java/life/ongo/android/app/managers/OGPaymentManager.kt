package life.ongo.android.app.managers

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails

import java.io.ObjectOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.subscription.OGSubscriptionPlan
import life.ongo.android.app.services.retrofit.SubscriptionApi
import life.ongo.android.app.utils.file.FileHandle
import life.ongo.android.app.utils.file.OGFileUtil
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.workers.OGProcessSubscriptionWorker
import life.ongo.android.app.workers.SubscriptionWorkFactory

import org.json.JSONObject
import logging.AppLogHolder

class OGPaymentManager(
    context: Context,
    private val fileUtil: FileHandle,
    private val subscriptionService: SubscriptionApi
) : BillingClientStateListener, PurchasesUpdatedListener {
    companion object

    var listener: ManagerListener? = null
    var billingResponseCode: Int? = null
    val processingState: LiveData<Boolean> = MutableLiveData(true)

    /*
     * Setup Google Play Billing
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()
    var skuDetailsMap: Map<String, Boolean> = emptyMap()
    var pendingSkuDetailsMap: Map<String, Boolean> = emptyMap()

    init {
        billingClient.startConnection(this)
    }

    /**
     * Obtains the product available for sale at Google.
     * Each of the community's plans comes with its product as Google gives it (a plan Google does
     * not know is left out). The SKU maps are filled from the plans:
     * skuDetailsMap tells whether the plan offers a free trial, pendingSkuDetailsMap holds the
     * plans' SKUs, all subscriptions that renew.
     */
    val availableProducts: Flow<List<Pair<OGSubscriptionPlan, SkuDetails>>> = flow {
        val plans = subscriptionService.subscriptionPlans().filter { it.productId != null }
        skuDetailsMap = plans.associate { it.productId!! to ((it.freeTrialDays ?: 0) > 0) }
        pendingSkuDetailsMap = plans.associate { it.productId!! to true }
        val products = getSkuDetailsList(ArrayList(pendingSkuDetailsMap.keys))
        emit(plans.mapNotNull { plan -> products.find { it.sku == plan.productId }?.let { plan to it } })
    }

    /**
     * Ensure all pending purchases have been acknowledged by the Google-Play API.
     */
    private suspend fun acknowledgePendingPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build()
        )
            .also { purchases ->
                purchases.purchasesList.forEach { purchase ->
                    if (!purchase.isAcknowledged) {
                        handlePurchase(purchase)
                    }
                }
            }
    }

    /**
     * Get SKU details from Google Play for the given subscription SKUs.
     *
     * @param skus SKUs to query
     * @return the first matching product, or null if none was found or the query failed
     */
    private suspend fun getSkuDetails(skus: ArrayList<String>): SkuDetails? {

        try {
            /* Query Google API for SKUs */
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType("subs")
                .build()
            return billingClient.querySkuDetails(params).skuDetailsList?.firstOrNull()
        } catch (e: Exception) {
            AppLogHolder.e()
        }

        return null
    }

    /**
     * Get SKU details from Google Play for each of the given subscription SKUs it sells; none when
     * the query fails.
     */
    private suspend fun getSkuDetailsList(skus: ArrayList<String>): List<SkuDetails> {
        try {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType("subs")
                .build()
            return billingClient.querySkuDetails(params).skuDetailsList.orEmpty()
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        return emptyList()
    }

    suspend fun handlePurchase(purchase: Purchase) {

        try {

            val onPurchaseUpdateError = IllegalArgumentException(
                "handlePurchase: Purchase and/or SkuDetails are invalid"
            )

            /* Has User Purchased this Product? */
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                throw onPurchaseUpdateError
            }

            /* Retrieve DETAILS about product */
            val skuDetails = getSkuDetails(purchase.skus)
                ?: throw onPurchaseUpdateError

            /* SUCCESS: -> Create Background Process */

            SubscriptionWorkFactory.createSubscriptionRequest(
                purchase = purchase,
                skuDetails = skuDetails
            ).let(WorkManager.getInstance(OGApplication.appContext)::enqueue)

            /* Update Premium Status */

            savePremiumStatus(
                purchase = purchase,
                skuDetails = skuDetails
            )

            /* Callback to Interface that success occurred */

            listener?.onComplete()

        } catch (e: Exception) {

            AppLogHolder.e()

            listener?.onError("Unable to complete purchase.")

        } finally {

            /* Wait before clearing the processing state */

            delay(3_000)

            setProcessing(false)
        }
    }

    suspend fun hasCurrentGooglePlayMembership(): Boolean {
        var result = false
        try {
            result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build()
            )
                .purchasesList
                .filter { subscription ->
                    subscription.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                .isNotEmpty()
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        return result
    }

    /* ---------- Google Billing Client Handlers ---------- */

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        this.billingResponseCode = billingResult.responseCode
        if (billingResponseCode == null || billingResponseCode != 0) {
            AppLogHolder.h()
        } else {
            CoroutineScope(Dispatchers.IO).launch {

                /*
                 * Acknowledge purchases that are still pending
                 */

                acknowledgePendingPurchases()
            }
        }
        setProcessing(false)
    }

    override fun onBillingServiceDisconnected() {
        /* No reconnection is attempted */
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        when {

            /* Purchase Completed Successfully */
            billingResult.responseCode == 0 && purchases != null -> {

                CoroutineScope(Dispatchers.IO).launch {

                    purchases.forEach { handlePurchase(purchase = it) }
                }
            }

            /* User Cancelled Purchase */
            billingResult.responseCode == 1 -> {
                listener?.onCancel()
                setProcessing(false)
            }

            /* Unknown Errors */
            else -> {
                listener?.onError("Unable to complete purchase.")
                setProcessing(false)
            }
        }
    }

    /* ---------- Subscription Handlers ---------- */

    private fun savePremiumStatus(purchase: Purchase, skuDetails: SkuDetails) {

        val json = JSONObject()
        json.put("purchase", purchase.originalJson)
        json.put("skuDetails", skuDetails.originalJson)

        ObjectOutputStream((fileUtil as OGFileUtil).openEncryptedOutput(OGFolder.PREMIUM, "premiumStatus")).also { oos ->
            oos.writeBytes(json.toString())
            oos.flush()
            oos.close()
        }
    }

    fun setProcessing(processing: Boolean) {
        (processingState as? MutableLiveData<Boolean>)?.postValue(processing)
    }

    /**
     * @param activity activity that hosts the billing flow
     * @param product subscription to purchase
     */
    fun launchBillingFlow(activity: Activity, product: SkuDetails) {

        setProcessing(true)

        if (billingResponseCode == 3 || billingResponseCode == -2 || billingResponseCode == 2) {

            listener?.onError("Google Play purchases are not available.")
            setProcessing(false)
            return
        }

        /* Map Product to Purchase Flow */
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(product)
            .build()

        /* Launch Google Play Billing Flow */
        billingClient.launchBillingFlow(activity, flowParams)
    }
}
