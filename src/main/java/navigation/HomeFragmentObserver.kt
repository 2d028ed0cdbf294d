/*
 * Applies observed values to a HomeFragment, with the position fixed at construction deciding how
 * each value is read: 0 is the refresh flag, 1 is the card list, and any other is an Int that
 * triggers an options menu rebuild. Each observed stream needs its own instance.
 */
package navigation

import androidx.lifecycle.Observer
import home.cards.HomeCardAdapter
import life.ongo.android.app.models.local.home.HomeCardPresenter
import life.ongo.android.app.fragments.home.HomeFragment

class HomeFragmentObserver(val fragment: HomeFragment, val position: Int, ) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when ( position) {
            0 -> {
                // A null or non-Boolean value throws, since the cast is unchecked.
                val refreshing = result as Boolean
                fragment.binding.refreshLayout.isRefreshing = refreshing
            }
            1 -> {
                val list = result as List<*>?
                if (list == null) {
                    fragment.showEmptyState(true)
                } else {
                    fragment.showEmptyState(false)
                    // Elements that are not HomeCardPresenter are dropped, and every emission
                    // replaces the adapter.
                    val adapter = HomeCardAdapter(list.filterIsInstance<HomeCardPresenter>())
                    adapter.setHasStableIds(true)
                    adapter.clickListener = fragment
                    fragment.binding.list.adapter = adapter
                }
            }
            else -> {
                // Only cast, never used; a non-Int throws before the menu refresh.
                result as Int
                // With no attached activity, nothing happens.
                fragment.activity?.invalidateOptionsMenu()
            }
        }
    }
}
