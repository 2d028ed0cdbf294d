/*
 * Two required strings, productId and purchaseToken, converted to JSON by Moshi.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionProcessBody(
    val productId: String,
    val purchaseToken: String,
)
