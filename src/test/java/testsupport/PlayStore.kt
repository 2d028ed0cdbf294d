package testsupport

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import android.app.Activity
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * A Google Play Store for tests alone, in place of the one a device would have (the billing library
 * finds none under Robolectric): the app's own BillingClient.Builder builds a client of this store,
 * which connects when the test says so, offers the subscriptions the test puts up, holds the
 * purchases the test makes, opens its purchase screen for the subscription the app asks for (where
 * the test buys it: [buy]), and records the purchase tokens it is asked to acknowledge. Tests that
 * use it shadow the builder with it (shadows = [PlayStore::class], instrumentedPackages naming
 * com.android.billingclient.api.BillingClient${'$'}Builder).
 */
@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class PlayStore {
    @RealObject
    private lateinit var builder: BillingClient.Builder

    /** The client of the app's builder, which tells purchases to the listener the app set on it. */
    @Implementation
    fun build(): BillingClient = Client(BillingClient.Builder::class.java.declaredFields
        .single { it.type == PurchasesUpdatedListener::class.java }
        .also { it.isAccessible = true }.get(builder) as PurchasesUpdatedListener)

    companion object {
        val subscriptions = mutableListOf<SkuDetails>()
        val purchases = mutableListOf<Purchase>()
        val acknowledged = mutableListOf<String>()
        private val clients = mutableListOf<BillingClientStateListener>()
        private var connected = false
        /** The subscription whose purchase screen the app opened last, and the app's listener. */
        var purchaseScreen: SkuDetails? = null
        private var buyer: PurchasesUpdatedListener? = null

        fun reset() {
            subscriptions.clear()
            purchases.clear()
            acknowledged.clear()
            clients.clear()
            connected = false
            purchaseScreen = null
            buyer = null
        }

        /** The store's service binds: each client's set-up finishes. */
        fun connect() {
            connected = true
            clients.forEach { it.onBillingSetupFinished(result(BillingResponseCode.OK)) }
        }

        /** A subscription the store sells, as its details come from the store. */
        fun subscription(productId: String, price: String = "$9.99", period: String = "P1M", trial: String = "P7D") =
            SkuDetails(JSONObject().put("productId", productId).put("type", "subs").put("title", "OnGo Premium")
                .put("price", price).put("price_amount_micros", 9_990_000).put("price_currency_code", "USD")
                .put("subscriptionPeriod", period).put("freeTrialPeriod", trial).toString())

        /** A paid purchase of the subscription, as the store signs and hands it to the app. */
        fun paidPurchase(productId: String, token: String, acknowledged: Boolean = false) =
            Purchase(JSONObject().put("orderId", "GPA.0000-$token").put("packageName", "app.ongo.client.android")
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("autoRenewing", true).put("acknowledged", acknowledged).toString(), "store-signature")

        /** The member buys in the purchase screen: the store holds the paid purchase and tells the app. */
        fun buy(token: String) {
            val purchase = paidPurchase(purchaseScreen!!.sku, token)
            purchases += purchase
            purchaseScreen = null
            buyer!!.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
        }

        fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        private fun answer() = result(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)
    }

    /** The client the app's builder makes: it talks to this store. */
    private class Client(private val listener: PurchasesUpdatedListener) : BillingClient() {
        override fun startConnection(listener: BillingClientStateListener) {
            clients += listener
            if (connected) listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }

        override fun isReady() = connected

        override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.CONNECTING

        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
            listener.onSkuDetailsResponse(answer(), if (connected) subscriptions.filter { it.sku in params.skusList } else null)

        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(answer(), if (connected) purchases.toList() else emptyList())

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            if (connected) acknowledged += params.purchaseToken
            listener.onAcknowledgePurchaseResponse(answer())
        }

        /** Opens the purchase screen for the subscription the flow names. */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            if (!connected) return answer()
            purchaseScreen = BillingFlowParams::class.java.declaredFields.filter { it.type == java.util.ArrayList::class.java }
                .flatMap { it.isAccessible = true; (it.get(params) as? List<*>).orEmpty() }.filterIsInstance<SkuDetails>().single()
            buyer = listener
            return answer()
        }

        // What the app does not use: this store does not sell it.
        private fun unsupported(): Nothing = throw UnsupportedOperationException("not in the tests' Play Store")
        override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
        override fun endConnection() {}
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = unsupported()
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unsupported()
        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = unsupported()
        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = unsupported()
    }
}
