/*
 * Applies one observed value of the search screen to its views, with the constructor's type
 * choosing the kind: 0 for the paged result list, 1 for the syncing flag, and any other number for
 * the sort mode. The value is cast to the type that mode expects, so each observer must be
 * attached to a source of the matching kind or the cast throws. A result list update also sends an
 * analytics event.
 */
package life.ongo.android.app.fragments.community

import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.paging.PagedList
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.managers.AnalyticsTracker

class CommunitySearchObserver(private val fragment: CommunitySearchFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(value as PagedList<CommunityEntity>)
                AnalyticsTracker.trackEvent("community-search-update-results", null)
            }

            // The count label changes only after syncing stops and only if the repository count is
            // not negative; for example, 1 gives "1 result" and 0 gives "0 results".
            1 -> {
                val syncing = value as Boolean
                fragment.binding.swipeRefresh.isRefreshing = syncing
                if (!syncing) {
                    val count = fragment.viewModel.communityRepository.communitySearchResultCount
                    if (count >= 0) {
                        fragment.binding.resultCount.text =
                            "$count ${if (count != 1) "results" else "result"}"
                    }
                }
            }
            else -> {
                // Sort modes 1, 2 and 3 set the latest, popular and commented labels; any other
                // value leaves the button text as it is.
                when (value as Int) {
                    1 -> {
                        fragment.binding.sortButton.setText(R.string.community_search_sort_latest)
                    }
                    2 -> {
                        fragment.binding.sortButton.setText(R.string.community_search_sort_popular)
                    }
                    3 -> {
                        fragment.binding.sortButton.setText(R.string.community_search_sort_commented)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
