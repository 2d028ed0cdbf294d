/*
 * Describes a quote step with its content and author strings and no resource files; withId copies
 * it with only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class QuoteSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val content: String,
    val author: String,
) : SessionNode {
    override val resourceFiles : SessionNodeResourceFiles?
        get() = null
    override val type = SessionNodeType.QUOTE
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
