/*
 * Handles clicks for question views, choosing the action by the `position` value it was built
 * with. Position 1 opens the options dialog. Position 0, and any value other than 0 or 1, reports
 * an entity action of type "question" to the holder's listener. The secondary constructor fixes
 * the position at 1, so it always builds the options-dialog variant.
 */
package life.ongo.android.app.adapters.community.holder

import android.os.Bundle
import android.view.View
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType

class QuestionClickListener(
    private val holder: CommunityQuestionViewHolder,
    private val question : OGCommunityQuestion,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // `adapterPosition` is read at click time, not at construction, so it reflects
                // where the holder is when tapped.
                holder.listener?.onEntityAction(question.objectId, "question", holder.adapterPosition)
            }
            1 -> {
                var bundle: Bundle? = null

                // The edit bundle with title and description is built only when the current user
                // owns the question. Otherwise the dialog gets a null bundle.
                if(question.owner?.objectId == OGUser.currentUserId) {
                    bundle = Bundle().apply {
                        putString("questionTitle", question.title)
                        putString("textDescription", question.description)
                    }
                }
                CommunityEntityMediaHolder.openOptionsDialog(holder, question.objectId, CommunityEntityType.QUESTION, question.owner, bundle = bundle, communityEntity = question)
            }
            else -> {
                holder.listener?.onEntityAction(question.objectId, "question", holder.adapterPosition)
            }
        }
    }

    constructor(question: OGCommunityQuestion, holder: CommunityQuestionViewHolder) : this(
        holder = holder,
        question = question,
        position = 1
    )
}
