/*
 * Describes a photo step holding one resource file; withId copies it with only id changed.
 */
package app.session.node

import com.telvora.session.model.node.SessionNodeType
import resource.ResourceFile

data class PhotoSessionNode(
    override val id: String,
    val elementId: String,
    override val title: String,
    val resourceFile: ResourceFile,
) : SessionNode {

    /**
     * Builds a fresh wrapper on each read, placing resourceFile in main and leaving the other two
     * slots null.
     */
    override val resourceFiles : SessionNodeResourceFiles?
        get() = SessionNodeResourceFiles(main = resourceFile)

    override val type = SessionNodeType.PHOTO
    override fun withId(uniqueId: String) = copy(id = uniqueId)
}
