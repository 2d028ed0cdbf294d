/*
 * Wraps the HomeApi calls for home cards and user notifications, turning each failure into a
 * logged fallback value instead of an exception. Every call brackets its network work with a +1/-1
 * change to one shared in-flight counter, so isLoading reads true while at least one call is
 * running and false once all have finished. The home-card and notification-list fetches switch to
 * the IO dispatcher, the unread-count and mark-all calls run on the caller's context, and marking
 * a single notification launches its own coroutine.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel
import life.ongo.android.app.models.api.home.OGUserNotification
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter
import life.ongo.android.app.services.retrofit.HomeApi
import life.ongo.android.app.services.retrofit.HomeCarouselRequestBody
import life.ongo.android.app.managers.OGCommunityManager
import logging.AppLogHolder
import life.ongo.android.app.extensions.update

class OGHomeRepository(private val homeService: HomeApi) {

    /**
     * Number of calls currently in flight; changed only through changeLoadingOps.
     */
    private var mLoadingOps: Int = 0
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    // Flips isLoading only when the number of running operations leaves or returns to zero.
    private fun setMLoadingOps(ops: Int) {
        if (ops > 0 && mLoadingOps == 0) isLoading.update(true)
        else if (ops == 0 && mLoadingOps > 0) isLoading.update(false)
        mLoadingOps = ops
    }

    /**
     * Synchronized because the read-add-write can run on several IO threads at once; two calls
     * both reading 0 and writing 1 would lose one increment.
     */
    @Synchronized
    private fun changeLoadingOps(delta: Int) = setMLoadingOps(mLoadingOps + delta)

    /**
     * Returns all 'Home Cards', starting with the current program carousel card,
     * or null when the home cards could not be loaded.
     */
    suspend fun fetchHomeCards(): List<HomeCardPresenter>? = withContext(Dispatchers.IO) {
        changeLoadingOps(1)
        try {
            try {
                // first, fetch today's program
                val currentProgram: OGHomeCardProgramCarousel? = try {
                    // first() throws on an empty results list; that is caught here, so the
                    // carousel card is still built with a null carousel.
                    homeService.fetchHomeCarouselCards(HomeCarouselRequestBody(), 3, OGCommunityManager.accountExp, 1, 1).results.first()
                } catch (e: Exception) {
                    AppLogHolder.e()
                    null
                }

                val todaysProgramCarousel = HomeCardPresenter(
                    HomeCardMediaType.CURRENT_PROGRAM_CAROUSEL,
                    carousel = currentProgram,
                    programIteration = currentProgram?.programIteration
                )

                // next fetch home cards, return them all along with our home data object
                val cards = homeService.fetchHomeCards()
                // The carousel card is always at index 0, followed by the fetched cards in API
                // order, e.g. 4 fetched cards give a list of 5.
                mutableListOf(todaysProgramCarousel).also{ list ->
                    list.addAll(cards.map { it.toHomeCardPresenter() })
                }
            } catch (e: Exception) {
                // A failure here drops the whole list, including the carousel card, and the caller
                // gets null.
                AppLogHolder.e()
                null
            }
        }
        finally {
            // Runs on success, failure or cancellation, keeping the counter balanced.
            changeLoadingOps(-1)
        }
    }

    suspend fun fetchUserNotifications(page: Int, limit: Int): List<OGUserNotification> =
        withContext(Dispatchers.IO) {
            changeLoadingOps(1)
            try {
                homeService.fetchUserNotifications(
                    page,
                    limit
                ).results
            } catch (e: Exception) {
                AppLogHolder.e()
                // An empty list here looks the same to the caller as having no notifications.
                listOf()
            } finally {
                changeLoadingOps(-1)
            }
        }

    suspend fun getUnreadNotificationCount(): Int {
        changeLoadingOps(1)
        return try {
            // A missing unreadCount is reported as 0, the same as a failed call.
            homeService.unreadNotificationCount().unreadCount ?: 0
        } catch (e: Exception) {
            AppLogHolder.e()
            0
        } finally {
            changeLoadingOps(-1)
        }
    }

    suspend fun markAllNotificationAsRead() {
        changeLoadingOps(1)
        try {
            homeService.markAllNotificationsAsRead()
        } catch (e: Exception) {
            AppLogHolder.e()
        } finally {
            changeLoadingOps(-1)
        }
    }

    fun markNotificationAsRead(item: OGUserNotification) {
        // Returns at once; the request runs in a new scope not tied to the caller, so it is not
        // cancelled with the caller, and its errors are only logged.
        CoroutineScope(Dispatchers.IO).launch {
            changeLoadingOps(1)
            try {
                homeService.markNotificationAsRead(item.objectId)
            } catch (e: Exception) {
                AppLogHolder.e()
            } finally {
                changeLoadingOps(-1)
            }
        }
    }
}
