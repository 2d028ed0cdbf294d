/*
 * Serves community entities to the Paging library page by page, where a subclass's loadResults
 * supplies each page for a page number and size. The base class only manages the integer page
 * keys. Each load callback launches its fetch on the IO dispatcher and passes the list back
 * through the Paging callback. Pages are numbered from 1, and the initial page is always page 1.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.repositories.OGCommunityRepository
import prefs.PrefsUtil

abstract class CommunityDetailDataSource(
    val communityRepository: OGCommunityRepository,
    val params: CommunityDetailDataSourceParams
) : PageKeyedDataSource<Int, CommunityEntity>() {

    val prefs = PrefsUtil()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        // Each call starts a new coroutine scope on the IO dispatcher and returns at once, so the
        // callback fires later from a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val result = loadResults(page, params.requestedLoadSize)
            // The next key is always page + 1, e.g. loading key 3 hands back key 4.
            callback.onResult(result, page + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val result = loadResults(page, params.requestedLoadSize)
            // The previous key is clamped to a minimum of 1, e.g. key 5 gives 4, while keys 2 and
            // 1 both give 1.
            val prev = if (params.key > 2) params.key - 1 else 1
            callback.onResult(result, prev)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = 1
            val result = loadResults(page, params.requestedLoadSize)
            val next = page + 1
            // A null previous key tells Paging there is nothing before the initial page, so it
            // only pages forward from there.
            callback.onResult(result, null, next)
        }
    }

    /**
     * Subclasses fetch one page of up to pageSize entities, with page numbering starting at 1.
     */
    abstract suspend fun loadResults(page: Int, pageSize: Int) : List<CommunityEntity>

}
