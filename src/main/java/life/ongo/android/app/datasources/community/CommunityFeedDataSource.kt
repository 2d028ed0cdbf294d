/*
 * Serves pages of community feed results from the repository to the Paging library, keyed by
 * integer page number starting at 1. loadAfter and loadBefore fetch through loadResults, which
 * reports any failure and turns it into an empty list. loadInitial calls the repository directly
 * for page 1 with its own error handling. Every load runs in a new coroutine on the IO dispatcher
 * and always invokes its callback, even after an error.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource
import logging.AppLogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.community.OGCommunityFeedResponse
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityFeedDataSource(private val repository: OGCommunityRepository)
    : PageKeyedDataSource<Int, OGCommunityFeedResult>() {

    companion object {
        /**
         * Message for the exception thrown when a response carries no results; loadResults catches
         * it itself.
         */
        const val noResultsError = "No results found"
    }

    /**
     * Both a failed fetch and a response with null results yield an empty list after an error
     * report, so callers never see an exception.
     */
    private suspend fun loadResults(page: Int) : List<OGCommunityFeedResult> {

        var response: OGCommunityFeedResponse? = null
        try {
            response = repository.fetchCommunityFeed(page)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e()
            return emptyList()
        }

        try {
            // Logs the results as text, which prints "null" when the response or its results are
            // missing.
            AppLogHolder.ErrorReporter.b(response?.results.toString())
            // The elvis throw sends a missing result list into the catch below, where it becomes
            // an empty page.
            return response?.results?: throw Exception(noResultsError)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e()
            return emptyList()
        }

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OGCommunityFeedResult>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val result = loadResults(page)
            val next = page + 1
            // The next key advances even when the page came back empty.
            callback.onResult(result, next)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OGCommunityFeedResult>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val result = loadResults(page)
            // The previous key is simply key - 1, e.g. key 3 gives 2.
            callback.onResult(result, params.key - 1)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, OGCommunityFeedResult>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = 1
            try {
                val response = repository.fetchCommunityFeed(page)
                val next = page + 1
                // Null results, or a null response, are passed on as an empty first page.
                callback.onResult(response?.results?: emptyList(), null, next)
            } catch (e: Exception) {
                AppLogHolder.ErrorReporter.e()
                // On failure the next key 2 is still supplied, so Paging can go on to request page
                // 2.
                callback.onResult(emptyList(), null, page + 1)
            }
        }
    }

}
