/*
 * Routes a click on either comment menu button to the holder's comment actions, passing the
 * comment along even when it is null.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import life.ongo.android.app.models.api.community.OGCommunityComment

// mode 0 and 1 mark the two menu buttons; both open the same actions
class CommentClickListener(val holder: CommunityCommentViewHolder,
                           val comment: OGCommunityComment?,
                           private val mode: Int) : View.OnClickListener {

    /**
     * A null comment is still forwarded; openCommentActions then returns without showing anything.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                holder.openCommentActions(comment)
            }
            else -> {
                holder.openCommentActions(comment)
            }
        }
    }
}
