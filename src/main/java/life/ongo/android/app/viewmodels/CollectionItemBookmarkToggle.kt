/*
 * Always uses the track endpoints, whatever the item's type, and works on the view model's
 * all-tracks list rather than the filtered one. Nothing is changed, posted or reported unless the
 * repository call returns true.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.catalog.OGCatalogItem
import app.ui.lists.LibraryCatalogItem

/**
 * Toggles a track favorite for [item] from a collection. On success it flips the item's favorite
 * state, maps the data source of all tracks, re-posts them and notifies [onResult].
 */
internal class CollectionItemBookmarkToggle(
    private val viewModel: LibraryViewModel,
    private val item: OGCatalogItem,
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun execute() {
        val wasFavorite = item.isFavorite
        val objectId = item.objectId
        // A current favorite is deleted and anything else is set.
        val success = if (wasFavorite) {
            viewModel.getFavoritesRepository().deleteTrackFavoritesStatus(objectId)
        } else {
            viewModel.getFavoritesRepository().setTrackFavoritesStatus(objectId)
        }
        if (success) {
            item.setFavorite(!item.isFavorite)
            val pagedList = viewModel.getAllTracks().value
            if (pagedList != null) {
                pagedList.dataSource.map { libraryItem -> replaceMatchingItem(item, libraryItem) }
            }
            // Posted whether or not the list value was null.
            viewModel.getAllTracks().postValue(pagedList)
            onResult(item.isFavorite)
        }
    }

    companion object {
        private fun replaceMatchingItem(
            bookmarkItem: OGCatalogItem,
            libraryItem: LibraryCatalogItem,
        ): LibraryCatalogItem {
            val catalogItem = libraryItem.getItem()
            return if (catalogItem?.getObjectId() == bookmarkItem.getObjectId()) {
                // Keeps the entry's view type. Every entry whose item shares the object id is
                // replaced, and any other entry is returned as is.
                LibraryCatalogItem(libraryItem.getViewType(), bookmarkItem)
            } else {
                libraryItem
            }
        }
    }
}
