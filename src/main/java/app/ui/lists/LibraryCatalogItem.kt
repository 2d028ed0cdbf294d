package app.ui.lists

import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * viewType uses the adapter's view types: 1 for search, 2 for collection, 3 for card. Rows with a null
 * item render nothing for types 2 and 3.
 */
data class LibraryCatalogItem(
    val viewType: Int,
    val item: OGCatalogItem?
) {
    companion object {
        /** The placeholder row that leads page 1: the search header's place (view type 1), no item. */
        fun emptyLCI() = LibraryCatalogItem(1, null)
    }
}
