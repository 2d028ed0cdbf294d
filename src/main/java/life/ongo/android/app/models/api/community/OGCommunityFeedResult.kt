/*
 * Base for feed entries, holding id, type and popularity plus two type-string constants.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json

abstract class OGCommunityFeedResult(
    @Json(name = "_id")
    val id: String,
    val type: String,
    val popularity: Int
) {
    companion object {
        const val postTypeKey = "newsfeed-story"
        const val questionTypeKey = "question"
    }
}
