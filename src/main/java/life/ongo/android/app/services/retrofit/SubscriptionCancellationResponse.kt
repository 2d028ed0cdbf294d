/*
 * Holds a premium flag plus an optional membership source, expiry time and URL; the annotation has
 * Moshi convert it to and from JSON.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionCancellationResponse(
    val isPremium: Boolean,
    val membershipSource: String?,
    val membershipExpires: ZonedDateTime?,
    val url: String?,
)
