/*
 * Picks one of four repository calls from the item's type and its favorite state before the call.
 * The returned boolean gates everything after it: on failure the item is not flipped, nothing is
 * posted and onResult is not called. On success the change reaches observers only through the
 * re-post of the filtered tracks.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import app.ui.lists.LibraryCatalogItem

/**
 * Toggles a session or track favorite for [item]. On success it flips the item's favorite state,
 * maps the filtered tracks' data source, re-posts the filtered tracks and notifies [onResult].
 */
internal class BookmarkToggle(
    private val item: OGCatalogItem,
    private val viewModel: LibraryViewModel,
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun execute() {
        // Read once before the request: a current favorite gets the delete call and anything else
        // gets the set call.
        val wasFavorite = item.isFavorite
        val objectId = item.objectId
        // Every type other than Session goes through the track endpoints.
        val success = if (item.type == OGCatalogItemType.Session) {
            if (wasFavorite) viewModel.getFavoritesRepository().deleteSessionFavoritesStatus(objectId)
            else viewModel.getFavoritesRepository().setSessionFavoritesStatus(objectId)
        } else {
            if (wasFavorite) viewModel.getFavoritesRepository().deleteTrackFavoritesStatus(objectId)
            else viewModel.getFavoritesRepository().setTrackFavoritesStatus(objectId)
        }
        if (success) {
            // Negates the item's current value, so false becomes true and onResult then receives
            // true.
            item.setFavorite(!item.isFavorite)
            val pagedList = viewModel.getFilteredTracks().value
            if (pagedList != null) {
                pagedList.dataSource.map { libraryItem -> replaceMatchingItem(item, libraryItem) }
            }
            // Posted even when the current value is null, so observers are notified in both cases.
            viewModel.getFilteredTracks().postValue(pagedList)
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
                // Keeps the entry's view type and swaps in the toggled item. Matching is by object
                // id, so any entry that shares that id is replaced.
                LibraryCatalogItem(libraryItem.getViewType(), bookmarkItem)
            } else {
                libraryItem
            }
        }
    }
}
