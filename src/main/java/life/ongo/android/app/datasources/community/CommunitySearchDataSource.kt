/*
 * Pages community search results into a PageKeyedDataSource keyed by 1-based page number. Each
 * paging callback launches a coroutine on Dispatchers.IO. That coroutine runs the shared
 * loadResults with the query, filters and sort order from the constructor's params and hands the
 * page to the callback with its neighbouring key. Only the initial load asks the repository for
 * suggestions. Repository failures are logged and delivered as an empty page instead of an error.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.repositories.OGCommunityRepository
import logging.AppLogHolder

class CommunitySearchDataSource(
    private val repository: OGCommunityRepository,
    private val params: CommunitySearchDataSourceParams
) : PageKeyedDataSource<Int, CommunityEntity>() {
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        // Each call creates its own CoroutineScope on the IO dispatcher, so callback.onResult runs
        // on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val entities = loadResults(page = page, loadSize = params.requestedLoadSize)
            // The next key is always page + 1, even when the fetched page is empty.
            callback.onResult(entities, page + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val entities = loadResults(page = page, loadSize = params.requestedLoadSize)
            // The previous key steps back one page but never below 1: key 3 gives 2, while keys 2
            // and 1 both give 1.
            callback.onResult(entities, if (page > 2) page - 1 else 1)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Suggestions are requested for this first page only; later loads use the default
            // false.
            val entities = loadResults(page = 1, loadSize = params.requestedLoadSize, supportSuggestions = true)
            // Page 1 has no previous key, so null is passed, and page 2 follows.
            callback.onResult(entities, null, 2)
        }
    }

    private suspend fun loadResults(page: Int, loadSize: Int, supportSuggestions: Boolean = false): List<CommunityEntity> {
        try {
            // this.params is the constructor's CommunitySearchDataSourceParams, not the paging
            // LoadParams that the overrides above call params.
            return repository.fetchSearchResults(
                query = this.params.searchQuery,
                page = page,
                loadSize = loadSize,
                questions = this.params.showQuestions,
                posts = this.params.showPosts,
                sortValue = this.params.sortOrder,
                requestSuggestionsIfAvailable = supportSuggestions
            )
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        // This is reached only after a logged exception, so the paging callback receives an empty
        // list for that page.
        return emptyList()
    }
}
