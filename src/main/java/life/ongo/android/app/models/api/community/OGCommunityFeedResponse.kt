/*
 * Models one feed page: pagination data plus a list of abstract feed results.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination

@JsonClass(generateAdapter = true)
class OGCommunityFeedResponse(
    val pagination: OGPagination,
    val results: List<OGCommunityFeedResult>
)
