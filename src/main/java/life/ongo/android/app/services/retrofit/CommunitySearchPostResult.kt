/*
 * Holds one community search hit as a TypedObject whose payload is an OGCommunityPost, read from
 * JSON keys "_id", "type" and "object".
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.community.OGCommunityPost

@JsonClass(generateAdapter = true)
class CommunitySearchPostResult(
  @Json(name = "_id") override val objectId: String,
  override val type: String,
  @Json(name = "object") override val obj: OGCommunityPost
): TypedObject
