/*
 * Carries a single share URL string read from JSON.
 */
package life.ongo.android.app.models.api.share

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OGShare(
    val url: String
)
