/*
 * Describes a run tracking step with optional distance and duration goals; withId copies it with
 * only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class RunTrackerSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    override val resourceFiles: SessionNodeResourceFiles,
    val distanceGoal: Double?,
    val durationGoal: Double?,
    val distanceUnits: String? = null,
) : SessionNode {
    override val type = SessionNodeType.RUN_TRACKER
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
