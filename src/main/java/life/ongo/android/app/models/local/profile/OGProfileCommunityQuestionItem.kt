/*
 * Timeline entry whose question comes from the JSON key "object", with a Moshi-generated adapter.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class OGProfileCommunityQuestionItem: OGProfileTimelineItem() {

    @Json(name = "object")
    var question: OGProfileCommunityQuestion? = null
}
