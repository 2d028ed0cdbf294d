package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class StopwatchSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    private val resourceFiles: SessionNodeResourceFiles?,
) : SessionNode {
    override val type = SessionNodeType.STOPWATCH

    /**
     * Can be null; the private resourceFiles is reachable only through this call, while copy and
     * withId carry it along.
     */
    override fun getResources(): SessionNodeResourceFiles? {
        return resourceFiles
    }

    override fun withId(uniqueId: String): SessionNode {
        return copy(id = uniqueId)
    }
}
