/*
 * Binds a community post into its layout and wires its clicks. It first runs the base media
 * holder's bind, then fills in the author, date, text, counts, like state, avatars, the nested
 * comment list and the share button. The `feedbackInfo` flag turns on a reduced mode: the upload
 * indicator and comment list are hidden, the `liked` binding is cleared, and the options button
 * gets no listener here. `updateCounts` is public, so it can be called again outside `bind` with
 * new totals.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import androidx.core.content.ContextCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.CommunityPostBinding
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.OGApplication
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityPost
import app.community.CommunityDisplayConfig
import app.community.MultiTypeAdapter
import images.AvatarLoader
import util.CountFormatter
import dates.DateFormatter
import life.ongo.android.app.extensions.setEditedText
import life.ongo.android.app.extensions.tintLikeButton
import life.ongo.android.app.extensions.setOnSingleClickListener

class CommunityPostViewHolder(
    val binding: CommunityPostBinding,
) : CommunityEntityMediaHolder(binding.root) {
    /**
     * This is passed to the nested comments adapter on each bind. Assign it before `bind`, or that
     * adapter receives null.
     */
    var commentCallback: CommunityDisplayConfig? = null
    /**
     * This is assigned at the start of every `bind`. Reading it before the first bind throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var dvcClient: DevCycleClient

    override fun bind(
        item: CommunityEntity,
        feedbackInfo: Boolean,
    ) {
        super.bind(item, feedbackInfo)
        dvcClient = OGApplication.ogComponent.provideDevCycleClient()
        // The cast throws `ClassCastException` if the entity wraps anything other than an
        // `OGCommunityPost`.
        val post = item.communityEntityObj as OGCommunityPost

        val context = binding.root.context
        val grayscale2 = context.getColorStateList(R.color.og_greyscale_2)
        val grayscale3 = context.getColorStateList(R.color.og_greyscale_3)
        // A null `isPendingUpload` counts as not pending.
        val isPendingUpload = post.isPendingUpload == true

        binding.communityPostUserAvatar.clipToOutline = true
        binding.communityPostCommentAvatar.clipToOutline = true

        binding.pendingUpload = isPendingUpload

        applyHighlightBackground(binding.root, isPendingUpload)

        binding.ownerName = post.owner?.fullName
        binding.createdAt = DateFormatter.format(post.createdAt)
        binding.liked = post.isPinned

        // The labels are fixed for posts. The hidden label is `INVISIBLE` rather than `GONE`, so
        // it still takes up its space.
        binding.communityQuestionTitleTextView.visibility = View.GONE
        binding.communityTypeQuestionLabel.visibility = View.GONE
        binding.communityTypePostLabel.visibility = View.VISIBLE
        binding.communityTypeHiddenLabel.visibility = View.INVISIBLE

        val questionAllAnsView = binding.communityQuestionAllAnswer
        when {
            // The all-answers view needs more than three comments. For example, a count of 4 shows
            // it and a count of 3 hides it.
            post.commentCount > 3 -> {
                questionAllAnsView.visibility = View.VISIBLE
            } else -> {
                questionAllAnsView.visibility = View.GONE
            }
        }

        val textView = binding.communityPostContentTextView
        textView.visibility = View.VISIBLE
        when {
            // Edited posts always go through setEditedText, even when the text is blank.
            post.wasEdited() -> textView.setEditedText(post.text)
            post.text.isNotBlank() -> textView.text = post.text
            else -> textView.visibility = View.GONE
        }

        // This runs on every bind, even when the text view was just set to `GONE`.
        linkifyText(textView)

        updateCounts(postLikeCount = post.likeCount, postCommentsCount = post.commentCount)

        val liked = post.liked
        binding.communityPostLikeButton
            .tintLikeButton(liked, grayscale2, grayscale3)
        binding.communityPostLikeButton.isChecked = liked

        // In feedback mode the upload indicator is hidden whatever the upload state, and the
        // `liked` binding set above from `isPinned` is overridden to false.
        if (feedbackInfo) {
            binding.communityPostUploadIndicator.apply {
                visibility = View.GONE
                isEnabled = !isPendingUpload
            }

            binding.liked = false
        }

        AvatarLoader.loadAvatar(binding.communityPostUserAvatar, post.owner?.avatarUrlWithFallback)

        // Uses the primary colour unless the primary colour is very light (brightness on a 0-1 scale)
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // The masks drop alpha. Example: 0xFF2196F3 gives (33*0.2126 + 150*0.7152 + 243*0.0722) /
        // 255 ≈ 0.517, so colorPrimary is used. Only very light colours reach 0.75.
        val brightness = ((primaryColor shr 16 and 0xff) * 0.2126f +
            (primaryColor shr 8 and 0xff) * 0.7152f +
            (primaryColor and 0xff) * 0.0722f) / 255f
        // The user-name colour uses `colorPrimaryDark` only when the brightness computed above is
        // 0.75 or more.
        val userNameColor = ContextCompat.getColor(
            context,
            if (brightness < 0.75f) R.color.colorPrimary else R.color.colorPrimaryDark
        )
        binding.communityPostUserName.setTextColor(userNameColor)

        AvatarLoader.loadAvatar(binding.communityPostCommentAvatar, OGUser.getCurrentUser()?.avatarUrlWithFallback)

        when {
            !feedbackInfo -> {
                binding.communityPostOptionsButton.setOnClickListener(
                    PostClickListener(this, post, 0)
                )
            }
        }

        // `listener` here is the holder's inherited field. The local `listener` declared below
        // shadows it from that point on, which is why later lines qualify it with
        // `this@CommunityPostViewHolder`.
        binding.communityPostUserAvatar.setOnSingleClickListener {
            listener?.onUserClicked(post.owner)
        }

        binding.communityPostUserName.setOnSingleClickListener {
            listener?.onUserClicked(post.owner)
        }

        // The like toggle is built fresh on each bind with the holder's current colours and the
        // post, so recycled views never keep the previous post.
        val listener = LikeToggleListener(
            post, binding, grayscale2, grayscale3, this, 2
        )

        binding.communityPostLikeButton
            .setOnCheckedChangeListener(listener)

        binding.communityPostReplyButton.setOnClickListener(
            PostClickListener(this, post, 1)
        )

        binding.communityPostMenuButton.setOnClickListener(
            PostClickListener(post, this)
        )

        // The comment preview appears only for posts with a non-null, non-empty comment list, and
        // only outside feedback mode.
        when {
            !post.comments.isNullOrEmpty() -> {
                if (feedbackInfo) {
                    binding.communityPostCommentsList.visibility = View.GONE
                } else {
                    // A comment is dropped only when its first resource file has type "og.video".
                    // Comments with no files, or whose video is not the first file, are kept.
                    val postComments = post.comments?.filter { communityComment ->
                        communityComment.resourceFiles?.firstOrNull()?.type != "og.video"
                    }

                    binding.communityPostCommentsList.apply {
                        // A new adapter is created on each bind and given the holder's adapter
                        // position as read at bind time.
                        adapter = MultiTypeAdapter(
                            postComments,
                            commentCallback,
                            this@CommunityPostViewHolder.listener,
                            adapterPosition,
                            1
                        )

                        setHasFixedSize(true)

                        visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                binding.communityPostCommentsList.visibility = View.GONE
            }
        }

        // The flag value is cast to `Boolean`. A variable of any other type throws
        // `ClassCastException` here.
        val externalShareFlag = OGFeatureFlags.EXTERNAL_SHARE
        val externalShare = dvcClient
            .variable(externalShareFlag.id, externalShareFlag.defaultValue)
            .value as Boolean

        binding.communityShare.apply {
            visibility = if (externalShare) View.VISIBLE else View.GONE

            setOnClickListener {
                this@CommunityPostViewHolder.listener?.onShareClicked(item)
            }
        }
    }

    /**
     * The separator needs both counts to be non-zero, and each count view shows only when its own
     * count is non-zero. For example, 5 likes and 0 comments shows the like count and hides the
     * separator and comment count. Both texts are formatted even when their views are hidden.
     */
    fun updateCounts(postLikeCount: Int, postCommentsCount: Int) {
        binding.apply {
            communityPointView.visibility = when {
                postLikeCount != 0 && postCommentsCount != 0 -> View.VISIBLE
                else -> View.GONE
            }

            communityLikeCount.visibility = when {
                postLikeCount != 0 -> View.VISIBLE
                else -> View.GONE
            }

            communityCommentCount.visibility = when {
                postCommentsCount == 0 -> View.GONE
                else -> View.VISIBLE
            }

            likeCountText = CountFormatter.format(postLikeCount)
            commentCountText = CountFormatter.format(postCommentsCount)
        }
    }

    /**
     * These accessors hand the base media holder this layout's image, container, player and root
     * views.
     */
    override fun getImageView() = binding.communityPostImageView

    override fun getMediaContainer() = binding.communityPostMediaContainer

    override fun getPlayerView() = binding.communityPostVideoView

    override fun getContainerView(): View = binding.root

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
