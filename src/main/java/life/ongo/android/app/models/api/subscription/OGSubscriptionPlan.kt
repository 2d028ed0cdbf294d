/*
 * Describes a subscription plan as JSON maps it. Every field is nullable and defaults to null, so
 * absent keys are accepted.
 */
package life.ongo.android.app.models.api.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class OGSubscriptionPlan(
    @Json(name = "_id") val objectId: String? = null,
    val community: String? = null,
    val name: String? = null,
    val productId: String? = null,
    val freeTrialDays: Int? = null,
    val durationInMonths: Int? = null,
    val badge: String? = null,
    val isDefault: Boolean? = null,
    val isActive: Boolean? = null,
    val createdAt: ZonedDateTime? = null,
    val updatedAt: ZonedDateTime? = null,
) {
    companion object {
        const val BADGE_BEST_VALUE = "bestValue"
    }
}
