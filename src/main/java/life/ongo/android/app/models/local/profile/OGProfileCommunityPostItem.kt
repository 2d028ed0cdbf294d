package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

/**
 * The post uses the JSON key "object"; the remaining fields are inherited from
 * OGProfileTimelineItem.
 */
@JsonClass(generateAdapter = true)
class OGProfileCommunityPostItem : OGProfileTimelineItem() {
    /**
     * Specific post object related with the timeline item
     */
    @Json(name = "object")
    var post: OGProfileCommunityPost? = null
}
