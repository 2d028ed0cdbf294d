/*
 * Click handler for a comment's avatar that passes the owner's id to the holder's listener; a null
 * comment, owner, id or listener does nothing.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import life.ongo.android.app.models.api.community.OGCommunityComment

class CommentAvatarClickListener(
    private val comment: OGCommunityComment?,
    private val holder: CommunityCommentViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        comment?.owner?.objectId?.let {
            holder.listener?.onUserSelected(it)
        }
    }
}
