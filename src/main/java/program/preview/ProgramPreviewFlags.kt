package program.preview

/**
 * Where the member stands in a program, as the preview's start button and session count read it.
 * A fresh instance (all false) stands for a member who has left the program; ProgramPreviewFlags(true)
 * for one who has just restarted it.
 */
data class ProgramPreviewFlags(
    /**
     * The member is enrolled in the program.
     */
    val isCompleted: Boolean = false,
    /**
     * Every session of the program has been completed.
     */
    val isCourseCompleted: Boolean = false,
    /**
     * The current iteration has no completed session yet.
     */
    val isNewIteration: Boolean = false,
    /**
     * The last completed session was the program's final one.
     */
    val isCourseStarted: Boolean = false,
    /**
     * A session of this program is under way and can be resumed.
     */
    val shouldRedirect: Boolean = false,
)
