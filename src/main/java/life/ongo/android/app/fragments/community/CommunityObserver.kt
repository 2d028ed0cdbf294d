/*
 * Routes LiveData updates to the community fragment by action code: 0 submits a paged feed list to
 * its adapter, and any other code drives the refresh spinner.
 */
package life.ongo.android.app.fragments.community

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import life.ongo.android.app.models.api.community.OGCommunityFeedResult

class CommunityObserver(private val fragment: CommunityFragment, private val action: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(value as PagedList<OGCommunityFeedResult>)
            }
            else -> {
                // A value that is not a Boolean throws ClassCastException here.
                fragment.binding.refreshLayout.isRefreshing = value as Boolean
            }
        }
    }
}
