/*
 * Models a text-checklist question node: a question with options, tied to an element id, with no
 * resource files. Its equals comes from the data class, and the custom hashCode uses the same
 * fields.
 */
package app.session.node

import app.session.model.Option
import com.telvora.session.model.node.SessionNodeType

data class TextChecklistSessionNode(
    val options: List<Option>,
    override val id: String,
    val elementId: String,
    override val title: String,
    val question: String,
) : SessionNode {
    override val type = SessionNodeType.TEXT_CHECKLIST

    override val resourceFiles: SessionNodeResourceFiles? get() {
        return null
    }

    /**
     * The return type is SessionNode, not TextChecklistSessionNode, so the concrete type is lost
     * at the call site.
     */
    override fun withId(uniqueId: String): SessionNode {
        return copy(id = uniqueId)
    }

    // Options come last in the hash and string form, although they come first in the constructor.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and then adds a field hash. Swapping two
        // fields gives a different result, and overflow wraps around.
        var result = id.hashCode()
        result = result * 31 + elementId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + question.hashCode()
        return result * 31 + options.hashCode()
    }

    override fun toString(): String {
        return "TextChecklistSessionNode(id=$id, elementId=$elementId, title=$title, question=$question, options=$options)"
    }
}
