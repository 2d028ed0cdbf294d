/*
 * Routes LiveData values to the preview-tracks fragment by action code, casting each value to the
 * type its action expects. The view model's searching state decides which item stream reaches the
 * adapter.
 */
package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.lifecycle.Observer
import items.CommunityItem

class PreviewTracksObserver(val fragment: PreviewTracksFragment, val action: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                t as Boolean
                fragment.getBinding().searchCloseButton.visibility = if (t)
                    View.VISIBLE
                else {
                    // Hiding the close button while a search is active also resets the search
                    // query to null.
                    if (fragment.getViewModel().isSearching())
                        fragment.getViewModel().setSearchQuery(null)
                    View.GONE
                }
            }

            // Actions 1 and 2 share one adapter, so browse items are shown only outside a search
            // and search items only during one.
            1 -> {
                t as CommunityItem
                if (!fragment.getViewModel().isSearching())
                    fragment.adapter.submitItems(t)
            }

            2 -> {
                t as CommunityItem
                if (fragment.getViewModel().isSearching())
                    fragment.adapter.submitItems(t)
            }

            else -> {
                t as Boolean
                fragment.getBinding().swipeRefresh.isRefreshing = t
            }
        }
    }
}
