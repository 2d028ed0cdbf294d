/*
 * Holds an immutable record of one resource file: type, name, duration, size metadata and five
 * URLs, each of which may be null.
 */
package resource

import com.telvora.core.model.resource_file.ResourceFileType

data class ResourceFile(
    val id: String,
    val type: ResourceFileType,
    val name: String,
    val duration: Double,
    val metaData: ResourceFileMetaData,
    val url: String?,
    val streamUrl: String?,
    val downloadUrl: String?,
    val thumbnailUrl: String?,
    val previewUrl: String?
)
