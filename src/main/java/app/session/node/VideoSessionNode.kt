/*
 * Describes a video node that must have exactly one resource file, which is exposed through
 * resourceFiles.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType
import resource.ResourceFile

data class VideoSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val resourceFile: ResourceFile,
) : SessionNode {
    override val type = SessionNodeType.VIDEO

    /**
     * Declared non-null, narrowing the nullable type the other nodes override, and each read
     * builds a new wrapper.
     */
    override val resourceFiles: SessionNodeResourceFiles get() {
        return SessionNodeResourceFiles(resourceFile)
    }

    override fun withId(uniqueId: String): SessionNode {
        return copy(id = uniqueId)
    }
}
