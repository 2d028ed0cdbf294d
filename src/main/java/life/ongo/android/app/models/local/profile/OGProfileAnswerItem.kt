/*
 * Timeline entry that carries a nested community answer under the JSON key "object"; its other
 * fields come from OGProfileTimelineItem.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class OGProfileAnswerItem : OGProfileTimelineItem() {
    @Json(name = "object")
    var answer: OGProfileCommunityAnswer? = null
}
