/*
 * Adds vertical space above and below every row of a RecyclerView. The first row gets a larger top
 * to clear the toolbar height, and the last row gets a bottom equal to the tab bar height.
 */
package app.ui.lists

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

internal class VerticalSpacingDecoration (private val spacing: Int) :  RecyclerView.ItemDecoration() {

    /**
     * Both flags are fixed, so the enabled check always passes and the first row is never skipped.
     */
    private val enabled = true
    private val skipFirstItem = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // These are applied before any check, so every row starts with spacing on both sides.
        outRect.top = spacing
        outRect.bottom = spacing

        if (!enabled) return

        // For a view with no adapter position, this returns NO_POSITION (-1), which matches
        // neither branch.
        val itemPosition = parent.getChildAdapterPosition(view)

        // With a single row, position 0 takes this branch, so that row gets no tab bar bottom. For
        // the last row, the bottom is replaced by the tab bar height, not added to the spacing.
        if (itemPosition == 0) {
            // Skip first outset if enabled
            if (skipFirstItem) return

            val top = view.context.resources.getDimensionPixelSize(R.dimen.catalog_toolbar_height)
            // Example: a toolbar height of 56 px and a spacing of 9 give a top of 56 + 4 = 60,
            // since spacing / 2 is integer division.
            outRect.top = top + spacing / 2
        }
        else if (itemPosition == state.itemCount - 1) {
            // Add extra padding for tab bar
            outRect.bottom = view.context.resources.getDimensionPixelOffset(R.dimen.bottom_tab_bar_height)
        }
    }
}
