package app.session.node

import com.telvora.session.model.node.SessionNodeType

/**
 * One element of a session as the player shows it: a set, a condition around another node, or a
 * single content, input or timer node.
 */
interface SessionNode {
    val id: String
    val title: String
    val type: SessionNodeType
    val resourceFiles: SessionNodeResourceFiles?

    /** The node's id, as the timer and input screens name it. */
    val nodeId: String get() = id

    /**
     * A copy of this node under another id, so the same element can stand more than once in a path.
     */
    fun withId(uniqueId: String): SessionNode
}
