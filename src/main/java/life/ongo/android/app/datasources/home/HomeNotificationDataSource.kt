/*
 * Loads pages of the user's notifications from the repository and turns each page into a flat list
 * of CardItem entries, with a category header placed before each non-empty age group. Each Paging
 * load callback starts a coroutine on the IO dispatcher, calls loadResults, and hands the list to
 * the callback together with the adjacent page key. Page keys start at 1. Any fetch or grouping
 * failure is logged and delivered as an empty page. Grouping is done separately for each page, so
 * the same header can appear again on a later page.
 */
package life.ongo.android.app.datasources.home

import androidx.paging.PageKeyedDataSource
import app.ongo.client.android.R
import home.cards.CardItem
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.repositories.OGHomeRepository
import logging.AppLogHolder

/**
1. @class HomeNotificationDataSource
2. @description Pages the user's notifications for the Home Screen, grouped by age under header items
3. @extends PageKeyedDataSource<Int, CardItem>()
4. @param homeRepository: OGHomeRepository
*/
class HomeNotificationDataSource(private val homeRepository: OGHomeRepository) : PageKeyedDataSource<Int, CardItem>() {

    private suspend fun loadResults(key: Int, pageSize: Int): List<CardItem> {

        // A failed fetch returns early with an empty list, so the grouping step below never runs
        // on missing data.
        val results = try {
            homeRepository.fetchUserNotifications(key, pageSize)
        } catch (e: Exception) {
            AppLogHolder.e { e }
            return listOf()
        }

        return try {

            // The cutoffs are taken from the current time on each call: one day, eight days and
            // one month back.
            val oneDayAgo = ZonedDateTime.now().minusDays(1L)
            val oneWeekAgo = ZonedDateTime.now().minusDays(8L)
            val twoWeekAgo = ZonedDateTime.now().minusMonths(1L)

            // These labels must stay in the same order as groupedNotifications, because each
            // header is picked by its group's index.
            val timeBoundaries = listOf(
                OGApplication.appContext.getString(R.string.home_notification_new),
                OGApplication.appContext.getString(R.string.home_notification_week),
                OGApplication.appContext.getString(R.string.home_notification_month),
                OGApplication.appContext.getString(R.string.home_notification_earlier)
            )

            val lastDayNotifications = results
                .filter { return@filter it.createdAt.isAfter(oneDayAgo) }
                .map { return@map CardItem(notification = it) }
            val lastWeekNotifications = results
                .filter { return@filter it.createdAt.isAfter(oneWeekAgo) && it.createdAt.isBefore(oneDayAgo) }
                .map { return@map CardItem(notification = it) }
            val lastMonthNotifications = results
                .filter { return@filter it.createdAt.isAfter(twoWeekAgo) && it.createdAt.isBefore(oneWeekAgo) }
                .map { return@map CardItem(notification = it) }
            val olderNotifications = results
                .filter { return@filter it.createdAt.isBefore(twoWeekAgo) }
                .map { return@map CardItem(notification = it) }

            val groupedNotifications = listOf(
                lastDayNotifications,
                lastWeekNotifications,
                lastMonthNotifications,
                olderNotifications
            )
            val sortedNotifications = mutableListOf<CardItem>()
            // Example: group sizes [2, 0, 3, 0] give the "new" header and its 2 items, then the
            // "month" header and its 3 items, for 7 entries in all.
            groupedNotifications.forEachIndexed { i, group ->

                if (group.isNotEmpty()) {

                    // add group header
                    val groupHeader = CardItem(category = timeBoundaries.getOrNull(i))
                    sortedNotifications.add(groupHeader)

                    // add group notifications
                    sortedNotifications.addAll(group)
                }
            }
            sortedNotifications

        } catch (e: Exception) {
            AppLogHolder.e { e }
            listOf()
        }
    }

    /**
     * The empty run block turns the launched Job into Unit, so the override returns Unit. The next
     * page key is the current key plus one.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CardItem>) = CoroutineScope(Dispatchers.IO).launch {
        val results = loadResults(params.key, params.requestedLoadSize)
        callback.onResult(results, params.key + 1)
    }.run {  }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CardItem>) = CoroutineScope(Dispatchers.IO).launch {
        val results = loadResults(params.key, params.requestedLoadSize)
        callback.onResult(results, params.key - 1)
    }.run {  }

    /**
     * The requested params are ignored, so the first load is always page 1 with 50 items. A null
     * previous key means nothing is loaded before it.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CardItem>) = CoroutineScope(Dispatchers.IO).launch {
        val results = loadResults(1, 50)
        callback.onResult(results, null, 2)
    }.run {  }
}
