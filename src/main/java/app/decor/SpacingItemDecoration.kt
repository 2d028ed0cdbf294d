/*
 * Gives each RecyclerView item a fixed margin: left and right for horizontal lists, top and bottom
 * for any other orientation.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val orientation: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when(orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = spacing
                outRect.right = spacing
                // The first and last adapter positions get double spacing on their outer side, so
                // with spacing 8 and three items, position 0 has left 16 and position 2 has right
                // 16.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = spacing * 2
                }
                if (position == state.itemCount - 1) {
                    outRect.right = spacing * 2
                }
            }
            else -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
        }


    }
}
