/*
 * Holds a counter step's min and max bounds as given, with no check between them; withId copies it
 * with only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class CounterSessionNode(
    override val id : String,
    val elementId: String,
    override val title: String,
    override val resourceFiles : SessionNodeResourceFiles?,
    val min: Int,
    val max: Int
) : SessionNode {
    override val type = SessionNodeType.COUNTER
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
