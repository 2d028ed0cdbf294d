/*
 * Updates the community detail screen from LiveData values, with the status passed in deciding how
 * each value is read. A Boolean drives the pull-to-refresh spinner, an entity type sets the screen
 * title and reply label, and paged lists are handed to the adapter. One instance feeds post lists
 * and another feeds question lists. Each submits only when the view model's feedRefresh matches
 * its kind, so a list of the other kind never replaces the one shown.
 */
package life.ongo.android.app.fragments.community

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * Status 0 handles loading, 1 the entity type, 2 post lists, and any other value question lists.
 */
class CommunityEntityDetailObserver(
    private val fragment: CommunityEntityDetailFragment,
    private val status: Int
) : Observer<Any?> {

    companion object {
        private const val STATUS_LOADING = 0
        private const val STATUS_ENTITY_TYPE = 1
        private const val STATUS_ADDED_POST = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        when (status) {
            STATUS_LOADING -> {
                val isLoading = it as Boolean
                fragment.binding.mRefreshLayout.isRefreshing = isLoading
            }
            STATUS_ENTITY_TYPE -> {
                val entityType = it as CommunityEntityType?
                val titleLabelResId: Pair<Int, Int>? = when (entityType) {
                    CommunityEntityType.POST -> Pair(
                        R.string.community_entity_title_comments,
                        R.string.community_comment_label
                    )
                    CommunityEntityType.QUESTION -> Pair(
                        R.string.community_entity_title_answers,
                        R.string.community_respond_label
                    )
                    else -> null
                }

                titleLabelResId?.let {
                    (fragment.activity as? OGActivity)?.title = fragment.getString(it.first)
                    fragment.binding.replyLabel = fragment.getString(it.second)
                }
            }
            STATUS_ADDED_POST -> {
                val itemToAdd = it as PagedList<CommunityEntity>
                if (fragment.viewModel.feedRefresh.value == CommunityEntityType.POST) {
                    fragment.adapter.submitList(itemToAdd)
                }
            }
            else -> {
                val itemToAdd = it as PagedList<CommunityEntity>
                if (fragment.viewModel.feedRefresh.value == CommunityEntityType.QUESTION) {
                    fragment.adapter.submitList(itemToAdd)
                }
            }
        }
    }
}
