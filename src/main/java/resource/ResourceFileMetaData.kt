/*
 * Carries a resource's width and height, both nullable, plus an optional file size.
 */
package resource

data class ResourceFileMetaData(
    val width: Long?,
    val height: Long?,
    // Optional
    val fileSize: Long? = null
)
