/*
 * One page of community comments plus pagination data, converted to and from JSON by a
 * Moshi-generated adapter.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination

@JsonClass(generateAdapter = true)
class OGCommentResponse(
    val pagination: OGPagination,
    val results: List<OGCommunityComment>
)
