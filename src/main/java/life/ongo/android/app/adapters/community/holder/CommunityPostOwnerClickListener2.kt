/*
 * Click handler for a post's owner that passes the owner's id to the holder's listener; a null
 * owner, id or listener does nothing.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import life.ongo.android.app.models.api.community.OGCommunityPost

class CommunityPostOwnerClickListener2(
    private val post: OGCommunityPost,
    private val holder: CommunityPostViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        post.owner?.objectId?.let {
            holder.listener?.onUserSelected(it)
        }
    }
}
