/*
 * Applies observed values to a HomeNotificationsFragment, with the position chosen at construction
 * deciding the meaning: 0 drives the refresh spinner, 1 shows or hides the status view, and
 * anything else is a paged card list.
 */
package navigation

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import home.cards.CardItem
import life.ongo.android.app.fragments.home.HomeNotificationsFragment

class HomeNotificationsObserver(val fragment: HomeNotificationsFragment, val position: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (position) {
            0 -> {
                val refreshing = result as Boolean
                // Safe calls skip the update while the view is absent.
                fragment.swipeRefreshLayout?.isRefreshing = refreshing
            }
            1 -> {
                val visible = result as Boolean
                // GONE, not INVISIBLE, so a hidden status view takes no layout space.
                fragment.statusView?.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val item = result as PagedList<CardItem>
                // Each emission carries one page list, which is passed to submitList.
                fragment.notificationsAdapter.submitList(item)
            }
        }
    }
}
