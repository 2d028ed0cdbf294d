/*
 * Binds a comment onto the same response layout the answer holder uses and opens its options
 * dialog. bind reads the comment from the entity's inner object, fills name, time, like state,
 * ownership, text and avatar, then wires the avatar, name, like and both menu buttons. Both menu
 * buttons reach openCommentActions, which builds edit data only for the comment's owner and hands
 * everything to the base holder's options dialog.
 */
package life.ongo.android.app.adapters.community.holder

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.community.CommunityDisplayConfig
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.databinding.CommunityResponseBaseBinding
import dates.DateFormatter
import images.AvatarLoader
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.local.community.CommunityEntityType
import util.CountFormatter
import life.ongo.android.app.extensions.tintLikeButton
import life.ongo.android.app.extensions.setEditedText

class CommunityCommentViewHolder(val binding: CommunityResponseBaseBinding, private val position: Int?, private val displayConfig: CommunityDisplayConfig?) :
    CommunityEntityMediaHolder(binding.root) {

    override fun getImageView(): ImageView
        = binding.communityResponseImageView
    override fun getMediaContainer(): FrameLayout
        = binding.communityResponseMediaContainer
    override fun getContainerView(): View
        = binding.root

    override fun getPlayerView(): StyledPlayerView
        = binding.communityResponseVideoView

    override fun bind(communityEntity: CommunityEntity, firstItem: Boolean) {
        super.bind(communityEntity, firstItem)

        val context = binding.root.context

        val likeButtonTextColor = context.getColorStateList(R.color.og_greyscale_2)
        val responseActionIconTextColor = context.getColorStateList(R.color.og_greyscale_3)

        // Unlike the answer holder, the comment is taken from communityEntityObj, and its text,
        // like count and liked flag come from the nested comment object.
        val comment = communityEntity.communityEntityObj as? OGCommunityComment
        val userName = comment?.owner?.fullName
        val content = comment?.comment?.text
        val displayTime = comment?.createdAt?.let { DateFormatter.format(it) }
        val likeText = CountFormatter.format(comment?.comment?.likeCount)
        // A missing comment or liked flag shows the button unchecked.
        val likeButtonSelected = comment?.comment?.liked ?: false
        val showMoreActions = comment?.isPendingUpload == true
        binding.communityResponseAvatar.clipToOutline = true

        binding.userName = userName
        binding.displayTime = displayTime
        binding.communityResponseLikeButton.isChecked = likeButtonSelected
        // tint the like button for its checked state
        binding.communityResponseLikeButton.tintLikeButton(likeButtonSelected, likeButtonTextColor, responseActionIconTextColor)
        binding.content = likeText

        binding.showMoreActions = showMoreActions
        // This is true when the comment's owner is the current user.
        binding.isOwnComment = comment?.owner?.objectId != null && comment.owner?.objectId == OGUser.currentUserId

        // The pending flag also sets whether the background is highlighted.
        applyHighlightBackground(binding.root, showMoreActions)

        if (comment?.wasEdited() == true) {
            // text of an edited comment goes through the edited-text helper
            binding.communityResponseContentText.setEditedText(content)
        } else {
            binding.communityResponseContentText.text = content
        }
        linkifyText(binding.communityResponseContentText)

        AvatarLoader.loadAvatar(binding.communityResponseAvatar, comment?.owner?.avatarUrlWithFallback)

        // Avatar and name each get their own listener, both holding this comment and this holder.
        binding.communityResponseAvatar.setOnClickListener(CommentAvatarClickListener(comment, this))
        binding.communityResponseName.setOnClickListener(CommentNameClickListener(comment, this))

        binding.communityResponseLikeButton.setOnCheckedChangeListener(
            LikeToggleListener(comment, binding, likeButtonTextColor, responseActionIconTextColor, this, 1)
        )

        // The mode values 0 and 1 tell the two buttons apart, yet both lead to openCommentActions.
        binding.commentMenuButton.setOnClickListener(CommentClickListener(this, comment, 0))
        binding.responseMenuButton.setOnClickListener(CommentClickListener(this, comment, 1))
    }

    /**
     * Opens the options dialog for a comment; returns at once when the comment or its inner object
     * id is missing.
     */
    fun openCommentActions(comment: OGCommunityComment?) {
        val commentId = comment?.comment?.objectId ?: return

        // Only the owner gets a bundle with the post id and current text; for anyone else the
        // dialog receives null data.
        val data = if (comment.owner?.objectId == OGUser.currentUserId) {
            Bundle().apply {
                putString("postId", comment.story)
                putString("textDescription", comment.comment?.text ?: null)
            }
        } else {
            null
        }

        // Passes both adapterPosition, the holder's current place in the list, and the position
        // given at construction.
        showOptionsDialog(
            commentId, CommunityEntityType.COMMENT, comment.owner, data, comment, adapterPosition,
            position, displayConfig)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
