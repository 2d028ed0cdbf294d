package life.ongo.android.app.adapters.library.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the position the library's tag list is scrolled to as the view model's page, so that a
 * rebound search header scrolls back to it.
 */
class TagListScrollListener(private val holder: LibrarySearchViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = holder.layoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION) holder.libraryViewModel.page = position
    }
}
