/*
 * Supplies library catalog items to the paging library one page at a time, with page numbers as
 * keys starting at 1. Every load asks the repository for its page; the first load blocks until
 * page 1 arrives, while later loads run on IO coroutines and report the neighbouring page key when
 * done.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.PageKeyedDataSource
import app.ui.lists.LibraryCatalogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.repositories.OGCatalogRepository
import logging.AppLogHolder

class LibraryAllDataSource(private val repository: OGCatalogRepository) :
    PageKeyedDataSource<Int, LibraryCatalogItem>() {
    // A failed fetch is reported and yields an empty page.
    private suspend fun loadResults(page: Int): List<LibraryCatalogItem> {
        return try {
            repository.fetchLibraryAll(page)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            listOf()
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LibraryCatalogItem>
    ) {
        // The launch returns at once, and the callback fires later from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val results = loadResults(params.key)
            // After page 3 loads, page 4 is named as the next key.
            callback.onResult(results, params.key + 1)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LibraryCatalogItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val results = loadResults(params.key)
            // Key 3 names 2 as the previous key, while key 1 names 0.
            val page = if (params.key > 1) {
                params.key - 1
            } else {
                0
            }
            callback.onResult(results, page)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, LibraryCatalogItem>
    ) {
        // The first page is loaded before loadInitial returns, so the list the screen receives
        // already holds it.
        runBlocking(Dispatchers.IO) {
            val results = loadResults(1)
            // A null previous key tells the pager nothing comes before page 1, so the pager never
            // calls loadBefore for it. The key 2 is passed to the first loadAfter call.
            callback.onResult(results, null, 2)
        }
    }
}
