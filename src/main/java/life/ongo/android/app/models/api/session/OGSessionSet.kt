/*
 * Extends OGObject with an optional title, a list of element strings, a round count and a
 * cmsCollapsed flag, each null by default.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = false)
@Serializable
class OGSessionSet: OGObject() {
    var title: String? = null
    var elements: List<String>? = null
    var rounds: Int? = null
    var cmsCollapsed: Boolean? = null
}
