package progressbar

/**
 * Elements are untyped, so callers must cast each segment and both halves of currentPosition.
 */
data class OGSessionProgressBarPresenter(
    val segments: List<*>,
    val currentPosition: Pair<*, *>
)
