package life.ongo.android.app.adapters.community.holder

import android.view.View
import life.ongo.android.app.models.api.community.OGCommunityAnswer

/** An answer's menu button: opens the answer's options, as CommentClickListener does a comment's. */
class AnswerMenuClickListener(val answer: OGCommunityAnswer?, val holder: CommunityAnswerViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        holder.openAnswerActions(answer)
    }
}
