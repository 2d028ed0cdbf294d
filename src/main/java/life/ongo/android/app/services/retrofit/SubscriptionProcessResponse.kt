/*
 * Holds the subscription check result, with both fields defaulting to null when absent.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionProcessResponse(
    val isValid: Boolean? = null,
    val serverTime: ZonedDateTime? = null
)
