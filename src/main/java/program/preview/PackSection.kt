package program.preview

/**
 * Pack section of a program preview: nullable title, its sessions, the
 * session completions and whether the section is expanded.
 */
data class PackSection(
    val name: String?,
    val sessions: List<*>?,
    val programSessionCompletions: List<*>?,
    var expanded: Boolean = false,
)
