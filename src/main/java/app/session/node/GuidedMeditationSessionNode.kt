/*
 * Describes a guided meditation step carrying one resource file; withId copies it with only id
 * changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType
import resource.ResourceFile

data class GuidedMeditationSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val resourceFile: ResourceFile,
) : SessionNode {
    /**
     * Always null, so the file is reachable only through resourceFile.
     */
    override val resourceFiles : SessionNodeResourceFiles?
        get() = null
    override val type = SessionNodeType.GUIDED_MEDITATION
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
