/*
 * Holds a group of child session nodes with a round count, and reports no resource files.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class SetSessionNode(
    override val id: String,
    override val title: String,
    val rounds: Int,
    val nodes: List<SessionNode>,
) : SessionNode {
    override val type = SessionNodeType.SET

    override val resourceFiles: SessionNodeResourceFiles? get() {
        return null
    }

    /**
     * Only this node's id changes; the child nodes keep their own ids.
     */
    override fun withId(uniqueId: String): SetSessionNode {
        return copy(id = uniqueId)
    }
}
