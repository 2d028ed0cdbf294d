package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The type-specific content of an element: a link, a quote, checklist items, choice options, a
 * timer duration or a run goal, as the element's type needs.
 */
@JsonClass(generateAdapter = true)
@Serializable
class OGElementContent {
    var url: String? = null
    @Json(name = "preview")
    var previewImgUrl: String? = null
    var quote: String? = null
    @Json(name = "source")
    var author: String? = null
    var items: List<TextChecklistItem>? = null
    var variable: String? = null
    var options: List<UserInputOption>? = null
    var duration: Double? = null
    var mediaType: String? = null
    var infoMediaType: String? = null
    var bindVariable: Boolean? = null
    var goalType: String? = null
    var durationGoal: Double? = null
    var distanceGoal: Double? = null
    var distanceUnits: String? = null
}
