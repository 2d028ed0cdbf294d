/*
 * Binds an answer onto the shared response layout. The four getters hand this layout's image,
 * media container, root and player views to the base media holder, which uses them during
 * super.bind. bind then fills the name, time, like state, text and avatar, and attaches click and
 * toggle listeners that call back into this holder. All fields come from one cast of the entity,
 * so a failed cast leaves the row mostly blank rather than throwing.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.community.CommunityDisplayConfig
import app.ui.clicks.DispatchingClickListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.databinding.CommunityResponseBaseBinding
import dates.DateFormatter
import images.AvatarLoader
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import util.CountFormatter
import life.ongo.android.app.extensions.tintLikeButton
import life.ongo.android.app.extensions.setEditedText

class CommunityAnswerViewHolder(val binding: CommunityResponseBaseBinding,
                                val position: Int?, val displayConfig: CommunityDisplayConfig?) :
    CommunityEntityMediaHolder(binding.root) {

    override fun getImageView(): ImageView
        = binding.communityResponseImageView
    override fun getMediaContainer(): FrameLayout
        = binding.communityResponseMediaContainer

    override fun getContainerView(): View
        = binding.root

    override fun getPlayerView(): StyledPlayerView
        = binding.communityResponseVideoView

    /**
     * Base binding runs first, then the answer-specific fields are written over the same layout.
     */
    override fun bind(communityEntity: CommunityEntity, firstItem: Boolean) {
        super.bind(communityEntity, firstItem)

        val context = binding.root.context

        val likeButtonTextColor = context.getColorStateList(R.color.og_greyscale_2)
        val responseActionIconTextColor = context.getColorStateList(R.color.og_greyscale_3)

        // The cast gives null for any entity that is not an answer; then liked and showMoreActions
        // become false and every other derived value becomes null.
        val response = communityEntity as? OGCommunityAnswer
        val userName = response?.owner?.fullName
        val content = response?.text
        val displayTime = response?.createdAt?.let { DateFormatter.format(it) }
        val likeText = CountFormatter.format(response?.upvotes)
        val isAcceptedAnswer = response?.isAcceptedAnswer
        val liked = response?.upvotedByUser ?: false
        // Comparing with true treats a missing pending flag as not pending.
        val showMoreActions = response?.isPendingUpload == true
        binding.communityResponseAvatar.clipToOutline = true

        binding.userName = userName
        binding.displayTime = displayTime
        binding.communityResponseLikeButton.isChecked = liked
        binding.content = likeText

        binding.showMoreActions = showMoreActions

        // One pending flag drives both the more-actions visibility and the highlighted background,
        // so they always agree.
        applyHighlightBackground(binding.root, showMoreActions)

        // tint the like button for its checked state
        binding.communityResponseLikeButton.tintLikeButton(liked, likeButtonTextColor, responseActionIconTextColor)

        val contentTextView = binding.communityResponseContentText
        if (response?.wasEdited() == true) {
            // text of an edited answer goes through the edited-text helper
            contentTextView.setEditedText(content)
        } else {
            contentTextView.text = content
        }
        // Linkifying runs after either branch has set the text, so edited and plain answers both
        // get clickable links.
        linkifyText(binding.communityResponseContentText)

        // The nullable accepted flag reaches the binding unchanged, including null when the cast
        // failed.
        binding.showReplyAction = isAcceptedAnswer

        AvatarLoader.loadAvatar(binding.communityResponseAvatar, response?.owner?.avatarUrlWithFallback)

        binding.communityResponseAvatar.setOnClickListener(AnswerAvatarClickListener(response, this))

        // The last argument is 0 here, while the comment holder passes 1 to the same listener
        // type.
        binding.communityResponseLikeButton.setOnCheckedChangeListener(
            LikeToggleListener(response, binding, likeButtonTextColor, responseActionIconTextColor, this, 0)
        )

        binding.commentMenuButton.setOnClickListener(
            DispatchingClickListener(response, this, 17))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
