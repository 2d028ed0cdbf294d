/*
 * Backs the home screen. Notifications come as paged LiveData built from the notification data
 * source factory, while the unread count and the cards are plain LiveData that the view model
 * updates itself. The mark-read and count methods run repository calls on the IO dispatcher and
 * post their results. loadCards runs its body on the main dispatcher.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.datasources.home.HomeNotificationDataSourceFactory
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGHomeRepository

class HomeViewModel(
    val homeNotificationDataSourceFactory: HomeNotificationDataSourceFactory,
    val homeRepository: OGHomeRepository,
    val catalogRepository: OGCatalogRepository
) : ViewModel() {

    /**
     * Pages of 50 with placeholders off, so the list holds only the notifications loaded so far
     * and grows as each page arrives.
     */
    private val pagedListConfig =
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build()

    /**
     * The boundary callback receives this view model, so it can act on it when the list is empty
     * or reaches its last loaded item.
     */
    val notifications = LivePagedListBuilder(homeNotificationDataSourceFactory, pagedListConfig)
        .setBoundaryCallback(HomeNotificationBoundaryCallback(this))
        .build()

    val isRefreshing = MutableLiveData(false)
    val isLoading = homeRepository.isLoading

    val unreadCount = MutableLiveData(0)
    val cards = MutableLiveData(listOf<Any>())

    fun markAllNotificationsAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.markAllNotificationAsRead()
            // postValue is needed off the main thread, and the count is zeroed only if the
            // repository call returned without throwing.
            unreadCount.postValue(0)
        }
    }

    fun updateUnreadNotificationCount() {
        viewModelScope.launch(Dispatchers.IO) {
            unreadCount.postValue(homeRepository.getUnreadNotificationCount())
        }
    }

    fun loadCards(){
        viewModelScope.launch {
            loadCardsBody()
        }
    }

}
