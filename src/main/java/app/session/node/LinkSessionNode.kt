/*
 * Describes a link step holding its linkUrl and contentDescription text; withId copies it with
 * only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class LinkSessionNode(
    override val id : String,
    val elementId: String,
    override val title: String,
    val contentDescription: String,
    val linkUrl: String
) : SessionNode {
    /**
     * A getter that ignores every field, so each instance reports no resource files.
     */
    override val resourceFiles : SessionNodeResourceFiles?
        get() = null
    override val type = SessionNodeType.LINK
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
