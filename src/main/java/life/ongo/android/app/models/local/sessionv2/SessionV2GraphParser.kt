/*
 * Builds, once at construction, the node ids reached by following next links from the head, in
 * order; getGraphTraversal then returns that list.
 */
package life.ongo.android.app.models.local.sessionv2

import life.ongo.android.app.models.api.session.OGSessionGraph

class SessionV2GraphParser(
    private val graph: OGSessionGraph
) {

    private var currentGraphTraversal = mutableListOf<String>()

    init {
        graph.head?.let { dfs(it) }
    }

    private fun dfs(nodeId: String) {
        val nodes = graph.nodes ?: return
        val node = nodes[nodeId] ?: return
        currentGraphTraversal.add(node.nodeId)
        node.next?.let { dfs(it) }
    }

    fun getGraphTraversal() = currentGraphTraversal

}
