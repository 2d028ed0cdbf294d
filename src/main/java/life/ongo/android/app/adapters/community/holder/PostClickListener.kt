/*
 * Handles taps on a community post row for its view holder. Action types 0 and 1 open the post as
 * a story at the holder's current adapter position. Any other value opens the options sheet
 * through CommunityEntityMediaHolder.
 */
package life.ongo.android.app.adapters.community.holder

import android.os.Bundle
import android.view.View
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.local.community.CommunityEntityType

class PostClickListener(
    private val holder: CommunityPostViewHolder,
    private val post: OGCommunityPost,
    private val actionType: Int
) :
    View.OnClickListener {

    /**
     * Without an explicit action type the listener opens the options sheet.
     */
    constructor(post: OGCommunityPost, holder: CommunityPostViewHolder) : this(holder, post, 2)

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                holder.listener?.openStory(
                    post.objectId,
                    "newsfeed-story", holder.adapterPosition
                )
            }
            1 -> {
                holder.listener?.openStory(
                    post.objectId,
                    "newsfeed-story", holder.adapterPosition
                )
            }
            else -> {
                // Only the post's own author gets its text passed into the options bundle under
                // "textDescription"; anyone else gets a null bundle.
                val newText = if (post.owner?.objectId == OGUser.currentUserId) {
                    Bundle().apply { this.putString("textDescription", post.text) }
                } else null
                CommunityEntityMediaHolder.openOptionsDialog(
                    holder,
                    post.objectId,
                    CommunityEntityType.POST,
                    post.owner,
                    newText,
                    post
                )
            }
        }

    }
}
