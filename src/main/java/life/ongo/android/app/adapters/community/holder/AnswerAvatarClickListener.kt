/*
 * Click handler for an answer's avatar that passes the owner's id to the holder's listener; a null
 * answer, owner, id or listener does nothing.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import life.ongo.android.app.models.api.community.OGCommunityAnswer

class AnswerAvatarClickListener(
    private val answer: OGCommunityAnswer?,
    private val holder: CommunityAnswerViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        answer?.owner?.objectId?.let {
            holder.listener?.onUserSelected(it)
        }
    }
}
