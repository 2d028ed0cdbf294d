/*
 * Holds a session graph as an optional head string and an optional string-keyed map of nodes.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class OGSessionGraph {
  var head: String? = null
  var nodes: MutableMap<String, OGSessionGraphNode>? = null
}
