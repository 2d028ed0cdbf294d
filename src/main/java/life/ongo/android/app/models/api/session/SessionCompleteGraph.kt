/*
 * Holds a graph's head string and node list; both are nullable and start null.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SessionCompleteGraph {
    var head: String? = null
    var nodes: List<OGSessionGraphNode>? = null
}
