/*
 * Pages a user's profile timeline from the repository into a paged list, adding a date separator
 * before each day's items. Each load launches a coroutine on the IO dispatcher and fetches one
 * page through loadProfileTimelineResponse. It then groups that page with groupSortByDate and
 * passes the result to the paging callback. loadInitial always fetches page 1 and hands back 2 as
 * the next key, while loadAfter and loadBefore move the key by one and stop once a page yields no
 * items. An exception in a load reaches its callback as an empty list with no further key.
 */
package life.ongo.android.app.datasources.profile

import androidx.paging.PageKeyedDataSource

import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.repositories.OGProfileRepository
import life.ongo.android.app.services.retrofit.ProfileTimelineResponse
import timeline.ProfileTimelineFactory

import logging.AppLogHolder
import kotlinx.coroutines.Dispatchers

class ProfileTimelineDataSource(private val repository: OGProfileRepository, private val userId: String) :
    PageKeyedDataSource<Int, OGProfileTimelineItem>() {

    /**
     * Items without a date are dropped. groupBy keeps days in the order they first appear in the
     * response, without re-sorting, so dates Mon, Mon, Tue give [separator Mon, a, b, separator
     * Tue, c].
     */
    private fun groupSortByDate(response: ProfileTimelineResponse?): List<OGProfileTimelineItem> {
        if (response == null)
            return emptyList()

        val feeds = response.results.filter { it.date != null }
        val groupedFeeds = feeds.groupBy {
            it.date?.toLocalDate()
        }

        val results = mutableListOf<OGProfileTimelineItem>()
        groupedFeeds.forEach { (key,value) ->
            val date = ZonedDateTime.of(key, LocalTime.MIDNIGHT, ZoneId.systemDefault())
            val dateSeparator = ProfileTimelineFactory.dateSeparator(date)
            if (value.isNotEmpty()) {
                results.add(dateSeparator)
                results.addAll(value)
            }
        }

        return results
    }

    /**
     * Logs any exception and returns null, so callers cannot tell a failed fetch from a missing
     * response. The success event is tracked only when the fetch returns.
     */
    private suspend fun loadProfileTimelineResponse(userId: String, page: Int): ProfileTimelineResponse? {
        AnalyticsTracker.trackEvent("profile-load-start", null)

        try {
            val response = repository.fetchTimelineFeed(userId, page)
            AnalyticsTracker.trackEvent("profile-load-success", null)
            return response
        } catch (exception: Exception) {
            AppLogHolder.e()
        }

        return null
    }

    private suspend fun loadResults(userId: String, page: Int): List<OGProfileTimelineItem> {
        val response = loadProfileTimelineResponse(userId, page)
        return response?.let { groupSortByDate(it) } ?: emptyList()
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val page = params.key
                val results = loadResults(userId, page)
                // An empty page, including one from a failed fetch, ends forward paging with a
                // null key; otherwise page 3 gives next key 4.
                val requestPage = if (results.isEmpty()) null else params.key + 1

                AnalyticsTracker.trackEvent("profile-load-more", null)
                callback.onResult(results, requestPage)
            } catch (exception: Exception) {
                AppLogHolder.e()
                callback.onResult(emptyList(), null)
            }
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val page = params.key
                val results = loadResults(userId, page)
                // Steps backwards, so page 3 gives previous key 2; an empty page stops further
                // backward loads.
                val requestPage = if (results.isEmpty()) null else params.key - 1
                callback.onResult(results, requestPage)

            } catch (exception: Exception) {
                AppLogHolder.e()
                callback.onResult(emptyList(), null)
            }
        }
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val response = loadProfileTimelineResponse(userId, 1)
                // Two default items lead the list, followed by the grouped timeline
                val results = mutableListOf<OGProfileTimelineItem>(
                    OGProfileTimelineItem(),
                    OGProfileTimelineItem()
                )
                results.addAll(groupSortByDate(response))
                // The null previous key means no backward load follows the first page, and 2 is
                // next because page 1 was just fetched. A failed page-1 fetch still delivers the
                // two leading items, since that error is caught inside
                // loadProfileTimelineResponse.
                callback.onResult(results, null, 2)
            } catch (exception: Exception) {
                AppLogHolder.e()
                callback.onResult(emptyList(), null, null)
            }
        }

    }
}
