/*
 * Immutable SessionNode holding an activity id, log templates and optional info text; its type is
 * fixed to ACTIVITY, and withId returns a copy that differs only in id.
 */
package app.session.node

import com.telvora.session.model.activity_log.ActivityLogTemplate
import com.telvora.session.model.node.SessionNodeType

data class ActivitySessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    override val resourceFiles: SessionNodeResourceFiles?,
    val activityId: String,
    val groupTemplate: List<ActivityLogTemplate>,
    val infoTitle: String?,
    val infoDescription: String?
): SessionNode {
    override val type: SessionNodeType = SessionNodeType.ACTIVITY

    override fun withId(uniqueId: String): SessionNode = copy(id = uniqueId)
}
