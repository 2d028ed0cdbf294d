/*
 * Holds a nullable maintenance flag and alert text, neither with a default.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoWebStatus(
    val underMaintenance: Boolean?,
    val alert: String?
)
