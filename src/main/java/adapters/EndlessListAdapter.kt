package adapters

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that grows as its paged list loads more pages (the profile timeline's). The
 * items are told apart by a diff callback shared by several lists, typed on Any.
 */
@Suppress("UNCHECKED_CAST")
abstract class EndlessListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<Any>) :
    PagedListAdapter<T, VH>(diffCallback as DiffUtil.ItemCallback<T>) {

    /** Shows the pages of a newly loaded list. */
    fun updateItem(list: PagedList<T>?) = submitList(list)
}
