/*
 * Reacts to the upvote toggle of a question. It derives the count to display from the stored count
 * and the user's earlier vote, retints the button, refreshes the holder's counts and reports the
 * new state. The question's own fields are never changed here.
 */
package life.ongo.android.app.adapters.community.holder

import life.ongo.android.app.extensions.tintLikeButton

import android.content.res.ColorStateList
import android.widget.CompoundButton
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType

class QuestionUpvoteListener(
    private val question: OGCommunityQuestion,
    private val holder: CommunityQuestionViewHolder,
    private val grayscale2: ColorStateList,
    private val grayscale3: ColorStateList
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {

        // If either the vote state or the count is null, the method returns with no tint, count
        // update or notification.
        val alreadyUpvoted = question.upvotedByUser ?: return
        var sumValue = question.upvotes ?: return

        // For example, with 10 upvotes: checking a not-yet-upvoted question shows 11, and
        // unchecking an upvoted one shows 9. Any other combination leaves 10.
        if (!alreadyUpvoted && isChecked) {
            sumValue++
        } else if (alreadyUpvoted && !isChecked) {
            sumValue--
        }

        holder.binding.communityPostLikeButton.tintLikeButton(
            isChecked, grayscale2, grayscale3
        )
        // The question's answer count fills the comment-count slot.
        holder.updateCounts(sumValue, question.answerCount)
        holder.listener?.onUpvoteChanged(
            question.objectId, CommunityEntityType.QUESTION, isChecked
        )
    }
}
