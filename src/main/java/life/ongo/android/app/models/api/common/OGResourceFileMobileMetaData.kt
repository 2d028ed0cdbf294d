/*
 * JSON model of a mobile file's optional width and height, both null until set.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class OGResourceFileMobileMetaData {
    var width: Long? = null

    var height: Long? = null
}
