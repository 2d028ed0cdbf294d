/*
 * One observer class serves several LiveData sources of the library screen and picks its action by
 * kind: paged results, cancel-button visibility, refresh spinner, filter label, adapter refresh or
 * data-source invalidation.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import androidx.lifecycle.Observer
import paging.CommunityItem

class LibraryObserver(val fragment: LibraryFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(item: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 feed the same adapter, one only while a search is active and the
                // other only while it is not, so the list shown follows the current search state.
                if (fragment.viewModel.isSearchActive()) {
                    fragment.adapter.submitList(item as CommunityItem)
                }
            }
            1 -> {
                if (!fragment.viewModel.isSearchActive()) {
                    fragment.adapter.submitList(item as CommunityItem?)
                }
            }
            2 -> {
                (item as? Boolean)?.let {
                    fragment.binding.libraryCancelButton.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
            3 -> {
                fragment.binding.swipeRefresh.isRefreshing = item as Boolean
            }
            4 -> {
                fragment.binding.filterToolbar.filter = item as String?
            }
            5 -> {
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                (fragment.viewModel.libraryItems.dataSource?.invalidate())
            }
        }
    }
}
