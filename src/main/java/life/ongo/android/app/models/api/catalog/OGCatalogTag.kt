/*
 * Holds a catalog tag's community id, name and resource file id, which Moshi reads and writes
 * under the JSON keys community, name and resourceFile.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@Serializable
@JsonClass(generateAdapter = true)
class OGCatalogTag : OGObject() {
    @Json(name = "community")
    var communityId: String? = null
    var name: String? = null
    @Json(name = "resourceFile")
    var resourceFileId: String? = null
}
