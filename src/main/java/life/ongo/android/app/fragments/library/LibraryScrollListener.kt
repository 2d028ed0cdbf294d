/*
 * Hides the filter toolbar once one scroll gesture has moved further than the toolbar's height,
 * and shows it again when that running distance drops below 2.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LibraryScrollListener(private val fragment: LibraryFragment) : RecyclerView.OnScrollListener() {

    /**
     * Read on the first scroll rather than at construction, then kept, so a later change in the
     * toolbar's height is not seen.
     */
    private val viewHeight by lazy { fragment.binding.filterToolbar.height }
    private var scrolledDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is positive when scrolling down: with a 56 px toolbar, a sum of 60 hides it, and
        // scrolling back to a sum of 1 shows it.
        scrolledDistance += dy
        if (scrolledDistance > viewHeight) {
            fragment.binding.filterToolbar.visibility = View.GONE
        } else if (scrolledDistance < 2) {
            fragment.binding.filterToolbar.visibility = View.VISIBLE
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // Reset when the drag ends, so each gesture is measured from zero, and an upward drag
            // gives a negative sum that shows the toolbar.
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> {
                scrolledDistance = 0
            }
        }
    }
}
