package app.ui.lists

import android.view.View
import life.ongo.android.app.adapters.library.holder.SelectionViewHolder

/**
 * A tap on a library tag chip selects or deselects its tag in the view model's selected tags (which a
 * collection's "See all" sets too) and filters the library by them (the library's part of the app's
 * merged click dispatcher, app.ui.clicks.DispatchingClickListener kind 25).
 */
class TagSelectionClickListener(
    private val holder: SelectionViewHolder,
    private val tagId: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = holder.libraryViewModel
        val tags = viewModel.selectedTags?.toMutableList() ?: mutableListOf()
        holder.isSelected = tagId !in tags
        if (holder.isSelected) tags.add(tagId) else tags.remove(tagId)
        // No tag selected is stored as null rather than an empty list.
        viewModel.selectedTags = tags.takeIf { it.isNotEmpty() }
        viewModel.applyFilters()
        holder.updateSelectionState()
    }
}
