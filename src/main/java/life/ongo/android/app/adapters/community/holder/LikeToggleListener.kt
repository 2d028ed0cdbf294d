/*
 * Reacts to a like button's checked change on a community answer, comment or post, chosen by kind.
 * Each branch casts item, binding and holder to that kind's types and works out the new count from
 * the model's stored liked flag and count. It then tints the like button, shows the new count, and
 * reports the change through CommunityBaseFragment.onLikeChanged. The model's fields are not
 * written here, so every toggle is measured against the state the item was loaded with.
 */
package life.ongo.android.app.adapters.community.holder

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import bindings.CommunityPostBinding
import app.ui.databinding.CommunityResponseBaseBinding
import util.CountFormatter
import life.ongo.android.app.fragments.community.CommunityBaseFragment
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.extensions.tintLikeButton

/** Updates the like state and count; [kind] 0 is an answer, 1 a comment, anything else a post. */
class LikeToggleListener(
    val item: OGObject?,
    val binding: ViewDataBinding,
    val grayscale2: ColorStateList,
    val grayscale3: ColorStateList,
    val holder: CommunityEntityMediaHolder,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The item, binding and holder given at construction must match kind, because each branch
     * casts them and a mismatch throws ClassCastException.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val answer = item as OGCommunityAnswer?
                val responseBinding = binding as CommunityResponseBaseBinding
                val answerHolder = holder as CommunityAnswerViewHolder
                // If the answer, its objectId, upvotes or upvotedByUser is null, the lets stop and
                // the button is neither tinted nor counted nor reported.
                answer?.objectId?.let { answerId ->
                    answer.upvotes?.let { totalUpvotes ->
                        answer.upvotedByUser?.let { wasUpvotedByUser ->
                            val upvotesChange = when {
                                // Example: upvotes 5 and not upvoted by the user; checking gives
                                // +1 and shows 6, and unchecking later gives 0 and shows 5 again.
                                // The else case also covers a change that repeats the stored
                                // state.
                                !wasUpvotedByUser && isChecked -> 1
                                wasUpvotedByUser && !isChecked -> -1
                                else -> 0
                            }
                            val updatedTotalUpvotes = totalUpvotes + upvotesChange
                            responseBinding.communityResponseLikeButton.tintLikeButton(isChecked, grayscale2, grayscale3)
                            answerHolder.binding.setContent(CountFormatter.format(updatedTotalUpvotes))
                            // Without a listener the row still updates but nothing is reported; a
                            // listener that is not a CommunityBaseFragment fails the cast.
                            answerHolder.listener?.let { feedListener ->
                                (feedListener as CommunityBaseFragment).onLikeChanged(
                                    answerId,
                                    CommunityEntityType.ANSWER,
                                    isChecked
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val comment = item as OGCommunityComment?
                val responseBinding = binding as CommunityResponseBaseBinding
                val commentHolder = holder as CommunityCommentViewHolder
                // Comment data sits in the nested comment object; a null there or in its objectId,
                // likeCount or liked skips the whole update.
                comment?.comment?.objectId?.let { commentId ->
                    comment.comment?.likeCount?.let { totalLikes ->
                        comment.comment?.liked?.let { wasLiked ->
                            val likesChange = when {
                                // Example: likeCount 3 and liked true; unchecking gives -1 and
                                // shows 2, and checking again gives 0 and shows 3.
                                !wasLiked && isChecked -> 1
                                wasLiked && !isChecked -> -1
                                else -> 0
                            }

                            val updatedTotalLikes = totalLikes + likesChange
                            responseBinding.communityResponseLikeButton.tintLikeButton(isChecked, grayscale2, grayscale3)
                            commentHolder.binding.setContent(CountFormatter.format(updatedTotalLikes))
                            commentHolder.listener?.let { feedListener ->
                                (feedListener as CommunityBaseFragment).onLikeChanged(
                                    commentId,
                                    CommunityEntityType.COMMENT,
                                    isChecked
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Here item must be a non-null OGCommunityPost; its liked and likeCount are read
                // directly instead of through lets.
                val post = item as OGCommunityPost
                val postBinding = binding as CommunityPostBinding
                val postHolder = holder as CommunityPostViewHolder
                val originalLiked = post.liked
                val totalLikes = post.likeCount
                val likeChange = when {
                    !originalLiked && isChecked -> 1
                    originalLiked && !isChecked -> -1
                    else -> 0
                }
                val updatedTotalLikes = totalLikes + likeChange
                postBinding.communityPostLikeButton.tintLikeButton(isChecked, grayscale2, grayscale3)
                // The post holder refreshes its like and comment counts together, and the stored
                // comment count is passed through unchanged.
                postHolder.updateCounts(updatedTotalLikes, post.commentCount)
                postHolder.listener?.let { feedListener ->
                    (feedListener as CommunityBaseFragment).onLikeChanged(post.objectId, CommunityEntityType.POST, isChecked)
                }
            }
        }
    }
}
