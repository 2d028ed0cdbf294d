/*
 * SessionNode wrapping one ResourceFile; each read of resourceFiles wraps it in a new
 * SessionNodeResourceFiles, its type is fixed to AUDIO, and withId copies the node with a new id.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType
import resource.ResourceFile

data class AudioSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val resourceFile: ResourceFile
): SessionNode {
    override val type: SessionNodeType = SessionNodeType.AUDIO

    override val resourceFiles: SessionNodeResourceFiles?
        get() = SessionNodeResourceFiles(resourceFile)

    override fun withId(uniqueId: String): SessionNode = copy(id = uniqueId)
}
