/*
 * Holds the optional free-text note attached to a health-data entry.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OGHealthDataContent(
        val note: String? = null
)
