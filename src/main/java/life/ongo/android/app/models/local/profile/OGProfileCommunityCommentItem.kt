package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

/**
 * A timeline item that represents a user profile comment
 *
 */
@JsonClass(generateAdapter = true)
class OGProfileCommunityCommentItem : OGProfileTimelineItem() {
    /**
     * The retrieved comment from the timeline item
     */
    @Json(name = "object")
    var comment: OGProfileCommunityComment? = null
}
