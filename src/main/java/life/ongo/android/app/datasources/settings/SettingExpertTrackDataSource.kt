/*
 * Serves numbered pages of expert tracks to the paging library from the catalog repository. Keys
 * start at 1: the first load asks for page 1 and gives 2 as the next key, and each later load
 * works out its neighbour key from the key it was given. Each load runs in its own coroutine on
 * Dispatchers.IO and calls back from there.
 */
package life.ongo.android.app.datasources.settings

import androidx.paging.PageKeyedDataSource

import app.ui.lists.LibraryCatalogItem

import life.ongo.android.app.repositories.OGCatalogRepository

import logging.AppLogHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class SettingExpertTrackDataSource(
    private val repository: OGCatalogRepository
) : PageKeyedDataSource<Int, LibraryCatalogItem>() {

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList = loadResults(1)
            // A null previous key tells the paging library that nothing comes before page 1.
            callback.onResult(trackList, null, 2)
        }

    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.key as Int)
            // The previous key is one lower: key 3 gives 2, and key 1 gives 0.
            val key = if ((params.key as Int ) > 1) (params.key as Int  - 1) else 0
            callback.onResult(trackList, key)
        }
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.key as Int)
            // The next key moves forward by one even when the page comes back empty.
            callback.onResult(trackList, (params.key as Int ) + 1)
        }
    }

    // A failed request yields an empty page.
    private suspend fun loadResults(p: Int): List<LibraryCatalogItem> {
        return try {
            repository.getExpertTracks(p)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e()
            listOf()
        }
    }

}
