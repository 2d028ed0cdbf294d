package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil

/** Answers are the same row by objectId, and unchanged while their text, votes and acceptance are. */
class AnswerDiffCallback : DiffUtil.ItemCallback<OGCommunityAnswer>() {
    override fun areItemsTheSame(oldItem: OGCommunityAnswer, newItem: OGCommunityAnswer): Boolean =
        oldItem.objectId == newItem.objectId

    override fun areContentsTheSame(oldItem: OGCommunityAnswer, newItem: OGCommunityAnswer): Boolean =
        oldItem.text == newItem.text &&
            oldItem.upvotes == newItem.upvotes &&
            oldItem.upvotedByUser == newItem.upvotedByUser &&
            oldItem.isAcceptedAnswer == newItem.isAcceptedAnswer &&
            oldItem.updatedAt == newItem.updatedAt
}
