/*
 * SessionNode pairing Conditions, combined by conditionJoin, with a nested conditionalNode; it
 * reports null resourceFiles, its type is fixed to CONDITIONAL, and withId changes only the outer
 * id, not the nested node's.
 */
package app.session.node

import app.session.model.Condition
import com.telvora.session.model.conditional.ConditionJoin
import com.telvora.session.model.node.SessionNodeType

data class ConditionalSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val conditions: List<Condition>,
    val conditionJoin: ConditionJoin,
    val conditionalNode: SessionNode,
): SessionNode {
    override val type: SessionNodeType = SessionNodeType.CONDITIONAL

    override val resourceFiles: SessionNodeResourceFiles?
        get() = null

    override fun withId(uniqueId: String): SessionNode = copy(id = uniqueId)
}
