/*
 * Holds optional mobile and download metadata, each null until set, for both Moshi and
 * kotlinx.serialization.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class OGResourceFileMetaData {
    var mobile: OGResourceFileMobileMetaData? = null

    var download: OGResourceFileDownloadMetaData? = null
}
