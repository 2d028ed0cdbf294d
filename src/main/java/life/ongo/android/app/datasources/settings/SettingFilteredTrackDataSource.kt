/*
 * Serves numbered pages of expert tracks from the catalog repository to the paging library,
 * narrowed by the search query from a SettingFiltedTrackParams. Keys start at 1: the first load
 * asks for page 1 and gives 2 as the next key, and loadBefore and loadAfter step one down or one
 * up from the key they were given. Each load runs in its own coroutine on Dispatchers.IO, and a
 * failed fetch gives an empty page.
 */
package life.ongo.android.app.datasources.settings

import androidx.paging.PageKeyedDataSource

import app.ui.lists.LibraryCatalogItem

import life.ongo.android.app.repositories.OGCatalogRepository

import logging.AppLogHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class SettingFilteredTrackDataSource(
    private val repository: OGCatalogRepository,
    private val params: SettingFiltedTrackParams
) : PageKeyedDataSource<Int, LibraryCatalogItem>() {

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList = loadResults(1)
            // A null previous key marks page 1 as the first page.
            callback.onResult(trackList, null, 2)
        }

    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.key as Int)
            // Key 3 gives 2, and key 1 gives 0.
            val key = if ((params.key as Int ) > 1) (params.key as Int  - 1) else 0
            callback.onResult(trackList, key)
        }
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.key as Int)
            callback.onResult(trackList, (params.key as Int ) + 1)
        }
    }

    // A failed request yields an empty page.
    private suspend fun loadResults(p: Int): List<LibraryCatalogItem> {
        return try {
            // Here params is the filter object passed to the constructor, not the LoadParams that
            // shadows it inside loadBefore and loadAfter, so its searchQuery goes with every page
            // request.
            repository.getExpertTracks(p, params.searchQuery)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e()
            listOf()
        }
    }
}
