/*
 * Serves one library list to Paging, and the filter params pick downloads, bookmarks or a paged
 * catalog search. All three load callbacks go through loadResults, which turns any exception into
 * an empty page. loadInitial blocks until page 1 is loaded, while loadAfter and loadBefore fetch
 * on IO coroutines and pass on the neighbouring page number. Downloads and bookmarks come back as
 * one page with no next key.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.PageKeyedDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import app.ui.lists.LibraryCatalogItem
import logging.AppLogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LibraryFilteredDataSource (
    private val repository: OGCatalogRepository,
    private val favoritesRepository: OGUserFavoritesRepository,
    private val downloadManager: DownloadManager,
    private val params: LibraryFilterParams
): PageKeyedDataSource<Int, LibraryCatalogItem>() {

    /**
     * The checks run in order, so showDownloads wins over showBookmarks, and only the search
     * branch uses page.
     */
    private suspend fun loadResults(page: Int) : List<LibraryCatalogItem> {
        return try {
            when {
                // Both short lists ignore page and come back whole. A downloadManager that is not
                // a OGSessionDownloadManager throws here, so the catch below returns an empty list.
                params.showDownloads -> (downloadManager as OGSessionDownloadManager).loadAllCatalogDownloads()
                params.showBookmarks -> favoritesRepository.getAllFavorites().map { it.toCatalogItem() }
                else -> repository.fetchLibrarySearch(page, params.searchQuery, params.filteredTags, params.duration, params.filterType)
            }
        } catch (e: Exception) {
            // Report the failure and fall back to an empty page
            AppLogHolder.e(e)
            emptyList()
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            // The next key is page + 1 whatever the result size; for example, page 3 loads and
            // offers key 4.
            callback.onResult(loadResults(page), page + 1)
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            // The previous key steps down but never below 1: key 5 gives 4, and key 2 or 1 gives
            // 1.
            callback.onResult(loadResults(page), if (page > 2) page - 1 else 1)
        }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, LibraryCatalogItem>
    ) {
        // The first page is loaded before loadInitial returns, so the list the screen receives
        // already holds it.
        runBlocking(Dispatchers.IO) {
            val page = 1
            // There is no key before page 1, and the next key of 2 is offered only on the search
            // path, so the whole download and bookmark lists never trigger loadAfter.
            callback.onResult(loadResults(page), null, if (!this@LibraryFilteredDataSource.params.showDownloads && !this@LibraryFilteredDataSource.params.showBookmarks) page + 1 else null)
        }
    }
}
