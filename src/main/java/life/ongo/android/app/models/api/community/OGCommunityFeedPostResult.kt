/*
 * A feed entry that holds a community post under the JSON key "object" and passes its id, type and
 * popularity to OGCommunityFeedResult.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCommunityFeedPostResult(
    @Json(name = "object") var post: OGCommunityPost,
    @Json(name = "_id") id: String,
    type: String,
    popularity: Int
) : OGCommunityFeedResult(id, type, popularity)
