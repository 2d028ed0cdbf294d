/*
 * Drives a paged community search. Fields hold the current filters, and refresh copies them into
 * the data source factory's params and invalidates the live data source, so the paged list reloads
 * through the factory. Each toggle method changes one field and then refreshes at once.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import life.ongo.android.app.datasources.community.CommunitySearchDataSourceFactory
import life.ongo.android.app.datasources.community.CommunitySearchDataSourceParams
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunitySearchViewModel(
    val communitySearchDataSourceFactory: CommunitySearchDataSourceFactory,
    val communityRepository: OGCommunityRepository
) : ViewModel() {

    companion object {
    }

    var query: String? = null
    var includeJoined = true
    var includeArchived = true
    var page = 1

    /**
     * Pages hold 25 items with no placeholders, and the next page is requested once the list comes
     * within 25 items of its end.
     */
    val pagedList = LivePagedListBuilder(
        communitySearchDataSourceFactory,
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()
    ).build()

    /**
     * Starts from page's value at construction, 1; later writes to page do not update it.
     */
    val pageLiveData = MutableLiveData(page)

    fun refresh() {
        val params = CommunitySearchDataSourceParams(
            searchQuery = query,
            showQuestions = includeJoined,
            showPosts = includeArchived,
            sortOrder = page
        )

        communitySearchDataSourceFactory.params = params
        // With no data source yet, only the params are stored; invalidating an existing source
        // makes the paged list load again with them.
        communitySearchDataSourceFactory.dataSource?.invalidate()
    }


    /** Questions in the results or not, searched again. */
    fun refreshType(showQuestions: Boolean) {
        includeJoined = showQuestions
        refresh()
    }

    /** Posts in the results or not, searched again. */
    fun refreshIncludeArchived(showPosts: Boolean) {
        includeArchived = showPosts
        refresh()
    }
}
