/*
 * One graph node: Moshi reads its identifier from _id, plus a type and an optional next string.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
public class OGSessionGraphNode(
  @Json(name = "_id")
  public val nodeId: String,
  public val type: String,
  public val next: String? = null,
)
