/*
 * Holds a tag-collection binding whose root is a LinearLayout, plus an optional listener. It binds
 * no data itself, and libraryViewModel stays unset until a caller assigns it.
 */
package life.ongo.android.app.adapters.library.holder

import android.widget.LinearLayout
import life.ongo.android.app.viewmodels.LibraryViewModel
import views.CatalogTagCollectionBinding

class ItemListViewHolder(
    val binding: CatalogTagCollectionBinding,
    val listener: LibraryHolderMarker?,
) : LibraryBaseViewHolder(binding.root as LinearLayout) {

    companion object {
        const val viewType = 0
    }

    lateinit var libraryViewModel: LibraryViewModel
}
