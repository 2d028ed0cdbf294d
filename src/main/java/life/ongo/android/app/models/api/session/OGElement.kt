/*
 * A mutable session-element model readable by both Moshi and kotlinx.serialization, with nested
 * conditions, resource files, content, activity templates and metrics.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
@Serializable
class OGElement : OGObject() {
    /**
     * Moshi maps this property to the JSON key "trackSession"; the Moshi annotation does not
     * rename it for kotlinx.serialization.
     */
    @Json(name = "trackSession")
    var sessionId: String = ""
    /**
     * These default to empty strings but stay nullable, so a JSON null can replace the default.
     */
    var title: String? = ""
    var description: String? = ""
    var type: String = ""
    var ordering: Int = 0
    var conditionJoin: String = ""
    var conditions: List<OGCondition>? = null
    var resourceFile: OGResourceFile? = null
    var resourceFile2: OGResourceFile? = null
    var content: OGElementContent? = null
    var activityTemplates: List<OGActivityTemplate>? = null
    var infoResourceFile: OGResourceFile? = null
    var infoTitle: String? = null
    var infoDescription: String? = null
    var captureMetrics: List<OGActivityMetric>? = null
    var isHiddenInPreview: Boolean? = null
    var elapsedTime: Long? = null

    companion object {

        const val ELEMENT_TYPE = "element"
        const val SET_TYPE = "set"
    }


}
