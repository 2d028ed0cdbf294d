package fd

/**
 * The session node the immersive player shows next: its id and title, its thumbnail, and the
 * length of its main media in seconds when known. The session overlay previews it.
 */
data class NodeInfo(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val duration: Long? = null
)
