/*
 * Describes a text step built from the text field, with no resource files; withId returns a copy
 * with only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class MarkdownSessionNode(
    override val id : String,
    val elementId: String,
    override val title: String,
    val text: String,
) : SessionNode {
    override val resourceFiles : SessionNodeResourceFiles?
        get() = null
    override val type = SessionNodeType.MARKDOWN
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
