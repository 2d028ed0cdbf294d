/*
 * Models a single-choice question node: a question with its options, tied to an element id, and no
 * resource files. Equality stays the data-class default over all five fields, and the hand-written
 * hashCode covers the same five, so it stays consistent with equals.
 */
package app.session.node

import app.session.model.Option
import com.telvora.session.model.node.SessionNodeType

data class SingleChoiceSessionNode(
    val options: List<Option>,
    override val id: String,
    val elementId: String,
    override val title: String,
    val question: String,
) : SessionNode {
    override val type = SessionNodeType.SINGLE_CHOICE

    override val resourceFiles: SessionNodeResourceFiles? get() {
        return null
    }

    /**
     * Declared as returning SessionNode, so callers get the interface type back unless they cast.
     */
    override fun withId(uniqueId: String): SessionNode {
        return copy(id = uniqueId)
    }

    // Options come last in the hash and string form, although they come first in the constructor.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so field order changes the
        // result; Int overflow simply wraps.
        var result = id.hashCode()
        result = result * 31 + elementId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + question.hashCode()
        return result * 31 + options.hashCode()
    }

    override fun toString(): String {
        return "SingleChoiceSessionNode(id=$id, elementId=$elementId, title=$title, question=$question, options=$options)"
    }
}
