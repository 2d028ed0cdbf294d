package program.preview

/**
 * The preview of a program that could not be loaded: nothing to show.
 */
object ProgramPreviewEmpty : ProgramPreviewState()
