/*
 * SessionNode carrying a countdownTime Duration plus optional resource files; its type is fixed to
 * COUNTDOWN, and withId returns a copy that differs only in id.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType
import kotlin.time.Duration

data class CountdownSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    override val resourceFiles: SessionNodeResourceFiles?,
    val countdownTime: Duration,
): SessionNode {
    override val type: SessionNodeType = SessionNodeType.COUNTDOWN

    override fun withId(uniqueId: String): SessionNode = copy(id = uniqueId)
}
