/*
 * Feed entry whose "object" key holds a question; id, type and popularity are passed to the base
 * class constructor.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCommunityFeedQuestionResult(
    @Json(name = "object")
    var question: OGCommunityQuestion,
    @Json(name = "_id")
    id: String,
    type: String,
    popularity: Int
) : OGCommunityFeedResult(id, type, popularity)
