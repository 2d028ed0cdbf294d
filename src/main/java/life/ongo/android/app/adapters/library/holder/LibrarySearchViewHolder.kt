/*
 * Holds a tag-selector binding and a callback. It prepares a horizontal layout manager and a
 * TagListScrollListener for a list inside the row.
 */
package life.ongo.android.app.adapters.library.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.databinding.AbstractCatalogTagSelectorBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.library.ResultCallback
import life.ongo.android.app.viewmodels.LibraryViewModel

class LibrarySearchViewHolder(
    val binding: AbstractCatalogTagSelectorBinding,
    val clearSearchListener: ResultCallback
) : LibraryBaseViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    lateinit var libraryViewModel: LibraryViewModel

    init {
        // Assigned once at construction, unlike CatalogCardViewHolder, which fetches it again on
        // every bind.
        libraryViewModel = OGApplication.ogComponent.libraryProvider.get()
    }

    /**
     * Property initializers run in declaration order after the init block above. The layout
     * manager is horizontal and not reversed, and each holder gets its own.
     */
    val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

    val pagingHelper = TagListScrollListener(this)
}
