package life.ongo.android.app.viewmodels

import androidx.paging.PagedList
import home.cards.CardItem

/**
 * Told when the home notifications list has loaded its first page (or found none): the pull to
 * refresh ends and the unread count is read again.
 */
class HomeNotificationBoundaryCallback(private val viewModel: HomeViewModel) : PagedList.BoundaryCallback<CardItem>() {
    override fun onZeroItemsLoaded() = onLoaded()

    override fun onItemAtFrontLoaded(itemAtFront: CardItem) = onLoaded()

    private fun onLoaded() {
        viewModel.isRefreshing.postValue(false)
        viewModel.updateUnreadNotificationCount()
    }
}
