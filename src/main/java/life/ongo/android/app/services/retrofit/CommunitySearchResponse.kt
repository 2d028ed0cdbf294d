/*
 * One page of community search results, each a TypedObject, with its OGPagination.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination

@JsonClass(generateAdapter = true)
class CommunitySearchResponse(
  val pagination: OGPagination,
  val results: List<TypedObject>
)
