/*
 * Describes a question step with a list of Option values; withId copies it with only id changed,
 * keeping the same options list reference.
 */
package app.session.node

import app.session.model.Option
import com.telvora.session.model.node.SessionNodeType

data class MultipleChoiceSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val question: String,
    val options: List<Option>,
) : SessionNode {
    /**
     * Null for every instance, since the getter reads no field.
     */
    override val resourceFiles: SessionNodeResourceFiles?
        get() = null
    override val type = SessionNodeType.MULTIPLE_CHOICE
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
