/*
 * Shows the community feed as a paged list behind one fixed share entry at row 0, so adapter row n
 * holds feed item n - 1. getItemViewType picks the row kind using that offset, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it, giving posts and questions the two
 * listeners passed to the constructor. A callback on the current list redraws every row when its
 * pages change. Rows that leave the window send an analytics event for their post or question.
 */
package app.community

import androidx.paging.PagedListAdapter as TrackSelectionState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBindings
import androidx.navigation.CommunityCreateBinding as y_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.CommunityPostBinding
import images.AvatarLoader
import life.ongo.android.app.adapters.community.holder.BaseCommunityViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityCreateClickListener
import life.ongo.android.app.adapters.community.holder.CommunityCreateViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityEntityMediaHolder
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityQuestionViewHolder
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * listener and displayListener are set on each post and question holder at every bind; the share
 * entry uses neither.
 */
class CommunityFeedAdapter2(
    private val listener: CommunityFeedListener,
    private val displayListener: CommunityDisplayConfig
) : TrackSelectionState<OGCommunityFeedResult, BaseCommunityViewHolder>(BaseCommunityViewHolder.DIFF_CALLBACK) {

    /**
     * Row 0 is always the share entry (3), and row n reads feed item n - 1. So if row 1 holds a
     * "question" it gets 2, a "newsfeed-story" gets 1, and an unloaded placeholder or any other
     * type gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Handle the share entry differently
        if (position == 0) return 3
        return when (getItem(position - 1)?.type) {
            "newsfeed-story" -> 1
            "question" -> 2
            else -> 0
        }
    }

    /** The share entry and then every feed item. */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * The paged list's differ tells the changes by item index, not shifted by the share entry (a
     * removed item n would take row n, the item before it): each new list, and each change within
     * a list, binds all rows anew.
     */
    override fun onCurrentListChanged(
        previousList: androidx.paging.PagedList<OGCommunityFeedResult>?,
        currentList: androidx.paging.PagedList<OGCommunityFeedResult>?
    ) {
        // Moves the page callback from the old list to the new one, so only the list on screen can
        // trigger redraws.
        previousList?.removeWeakCallback(pageCallback)
        currentList?.addWeakCallback(null, pageCallback)
        notifyDataSetChanged()
    }

    /**
     * Held in a field because the paged list keeps its callbacks only weakly. Every change,
     * whatever its range, redraws all rows, so the one-row offset never has to be applied.
     */
    private val pageCallback = object : androidx.paging.PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = notifyDataSetChanged()
        override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
        override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseCommunityViewHolder, position: Int) {
        if (position == 0) {
            (holder as? CommunityCreateViewHolder)?.let {
                val binding = it.binding
                (binding.d as ImageView).clipToOutline = true
                val avatar = binding.d as ImageView
                AvatarLoader.loadAvatar(avatar, OGUser.currentUser?.avatarUrlWithFallback)
                (binding.g as TextView).text = OGUser.currentUser?.fullName
                (binding.c as LinearLayout).setOnClickListener(CommunityCreateClickListener(it, 0))
                (binding.f as ImageButton).setOnClickListener(CommunityCreateClickListener(it, 1))
            }
            return
        }

        // Position 0 has already returned above, so the item index is one less than the row. A
        // null placeholder has type 0 and matches no branch, so nothing is bound.
        val item = getItem(position - 1)
        when (getItemViewType(position)) {
            1 -> (holder as? CommunityPostViewHolder)?.let {
                // If the item's class does not match its row kind, onBindViewHolder returns
                // without binding anything.
                val post = item as? OGCommunityFeedPostResult ?: return
                it.listener = listener
                it.commentCallback = displayListener
                it.bind(post.post, false)
            }
            2 -> (holder as? CommunityQuestionViewHolder)?.let {
                val question = item as? OGCommunityFeedQuestionResult ?: return
                it.listener = listener
                it.displayConfig = displayListener
                it.bind(question.question, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCommunityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 and any unknown type get an empty plain View, so such rows show nothing.
        return when (viewType) {
            // Posts and questions share the same layout
            1, 2 -> {
                val binding = DataBindingUtil.inflate<CommunityPostBinding>(
                    inflater,
                    R.layout.ongo_community_post,
                    parent,
                    false
                )
                when (viewType) {
                    1 -> CommunityPostViewHolder(binding)
                    else -> CommunityQuestionViewHolder(binding)
                }
            }
            // The share entry is bound by hand. The children are looked up in turn, and missingId
            // always names the one checked last: if the avatar is found but the camera button is
            // not, the exception reports communityShareCameraButton.
            3 -> {
                val view = inflater.inflate(R.layout.view_community_share, parent, false)
                // Look up the share entry's child views, reporting the first one that is missing
                var missingId = R.id.communityShareAvatar
                val avatar = ViewBindings.findChildViewById<View>(view, R.id.communityShareAvatar) as ImageView?
                if (avatar != null) {
                    missingId = R.id.communityShareCameraButton
                    val cameraButton = ViewBindings.findChildViewById<View>(view, R.id.communityShareCameraButton) as ImageButton?
                    if (cameraButton != null) {
                        missingId = R.id.communityShareName
                        val name = ViewBindings.findChildViewById<View>(view, R.id.communityShareName) as TextView?
                        if (name != null) {
                            missingId = R.id.communityShareSubtitle
                            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.communityShareSubtitle) as TextView?
                            if (subtitle != null) {
                                val binding = y_2(view as LinearLayout, avatar, cameraButton, name, subtitle)
                                return CommunityCreateViewHolder(binding)
                            }
                        }
                    }
                }
                // A layout that lacks any of the four children fails when the holder is created,
                // not when it is bound.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> BaseCommunityViewHolder(View(parent.context))
        }
    }

    /**
     * Logs a view of a post or question each time its row leaves the window. A post with objectId
     * id sends "community-feed-view-post" with {"newsfeed_story": id}. Holders that are not media
     * holders, other entity types and a missing objectId send nothing.
     */
    override fun onViewDetachedFromWindow(holder: BaseCommunityViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val mediaHolder = holder as? CommunityEntityMediaHolder ?: return
        val (eventName, type) = when (mediaHolder.communityItem?.communityEntityType) {
            CommunityEntityType.POST -> "community-feed-view-post" to "newsfeed_story"
            CommunityEntityType.QUESTION -> "community-feed-view-question" to "question"
            else -> return
        }
        mediaHolder.communityItem?.communityEntityObj?.objectId?.also {
            AnalyticsTracker.trackEvent(eventName, mapOf(type to it))
        }
    }

    companion object
}
