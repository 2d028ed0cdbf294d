/*
 * Carries an optional file size, mappable by both Moshi and kotlinx.serialization.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class OGResourceFileDownloadMetaData {
    var size: Long? = null
}
