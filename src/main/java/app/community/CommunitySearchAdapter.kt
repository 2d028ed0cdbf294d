/*
 * Lists community search results, posts and questions, each in one search-result row with an
 * avatar, a name line and a subtitle line. onCreateViewHolder inflates the row layout through data
 * binding. onBindViewHolder sets the name and subtitle variables from the entity, then makes the
 * whole row clickable.
 */
package app.community

import androidx.paging.PagedListAdapter as TrackSelectionState
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.clicks.DispatchingClickListener
import app.ui.databinding.CommunitySearchResultBindingBase
import images.AvatarLoader
import life.ongo.android.app.adapters.community.holder.CommunityFooterViewHolder
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunitySearchAdapter :
    TrackSelectionState<CommunityEntity, CommunityFooterViewHolder>(CommunityEntity.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CommunityFooterViewHolder, position: Int) {
        // Unloaded placeholders come back null, and the row keeps whatever it showed last.
        val item = getItem(position) ?: return
        var name: String? = null
        var subtitle: String? = null
        when (item.communityEntityType) {
            CommunityEntityType.POST -> {
                val postAuthor = item.communityEntityOwner
                AvatarLoader.loadAvatar(holder.binding.avatar, postAuthor?.avatarUrlWithFallback)
                name = (item as? OGCommunityPost)?.text
                subtitle = postAuthor?.fullName
            }
            CommunityEntityType.QUESTION -> {
                val question = item as? OGCommunityQuestion
                val hasAcceptedAnswer = question?.hasAcceptedAnswer ?: false
                val answerCount = question?.answerCount ?: 0
                // Questions use no author avatar and show a fixed image instead.
                holder.binding.avatar
                    .setImageResource(2131231155)

                name = question?.title
                // An accepted answer takes priority over the count: 3 answers with one accepted
                // shows "✓ Answered", 3 without shows "3 responses", and a negative count leaves
                // the subtitle null.
                subtitle = when {
                    hasAcceptedAnswer -> "✓ Answered"
                    answerCount == 0 -> "Unanswered"
                    answerCount == 1 -> "1 response"
                    answerCount > 1 -> "$answerCount responses"
                    else -> null
                }
            }
            else -> return
        }
        // Only posts and questions get here; other types returned above with no clipping, text or
        // click listener set.
        holder.binding.avatar.clipToOutline = true

        holder.binding.name = name
        holder.binding.subtitle = subtitle
        // The listener receives the holder, the bound item and 20.
        holder.binding.root
            .setOnClickListener(DispatchingClickListener(holder, item, 20))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityFooterViewHolder {
        val binding =
            DataBindingUtil.inflate<CommunitySearchResultBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.view_community_search_result,
                parent,
                false
            )

        return CommunityFooterViewHolder(binding)
    }
}
