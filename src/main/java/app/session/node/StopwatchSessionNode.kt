package app.session.node

import com.telvora.session.model.node.SessionNodeType

data class StopwatchSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    private val resourceFile: SessionNodeResourceFiles?,
) : SessionNode {
    override val type = SessionNodeType.STOPWATCH

    /**
     * Can be null; the private resourceFile is reachable only through this property, while copy and
     * withId carry it along.
     */
    override val resourceFiles: SessionNodeResourceFiles? get() {
        return resourceFile
    }

    override fun withId(uniqueId: String): SessionNode {
        return copy(id = uniqueId)
    }
}
