package progressbar

/**
 * The session progress bar's state: the number of elements in each segment, and the current
 * position as (segment index, element index).
 */
data class OGSessionProgressBarPresenter(
    val segments: List<Int>,
    val currentPosition: Pair<Int, Int>
)
