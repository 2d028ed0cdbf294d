/*
 * Binds a community question into a post row: text, counts, like state, avatars, listeners, a
 * nested answers list and the share button. The base bind runs first, then question fields are
 * applied. When showLoader is true, the row shows progress and hides the footer. It also sets no
 * menu listener, clears the pin and hides answers. updateCounts sets the count labels and can be
 * called on its own. The four view getters hand the media views to the base class.
 */
package life.ongo.android.app.adapters.community.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.devcycle.sdk.android.api.DevCycleClient
import com.google.android.exoplayer2.ui.StyledPlayerView

import life.ongo.android.app.extensions.setEditedText
import life.ongo.android.app.extensions.tintLikeButton

import life.ongo.android.app.OGApplication
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.api.community.CommunityEntity
import bindings.CommunityPostBinding
import app.community.MultiTypeAdapter
import app.community.CommunityDisplayConfig
import images.AvatarLoader
import util.CountFormatter
import dates.DateFormatter

class CommunityQuestionViewHolder(val binding: CommunityPostBinding) :
    CommunityEntityMediaHolder(binding.root) {

    var displayConfig: CommunityDisplayConfig? = null

    lateinit var dvcClient: DevCycleClient

    /**
     * The item's communityEntityObj must be an OGCommunityQuestion, or the cast below throws.
     */
    override fun bind(item: CommunityEntity, showLoader: Boolean) {
        super.bind(item, showLoader)
        // lateinit, so it is set here before the feature-flag read further down; it is reassigned
        // on every bind.
        dvcClient = OGApplication.ogComponent.dvcClient

        // tint colors for the like button
        val filters: Context = itemView.context
        val primaryDarkColor = filters.getColorStateList(R.color.og_greyscale_2)
        val linkedBlueColor = filters.getColorStateList(R.color.og_greyscale_3)
        val question = item.communityEntityObj as OGCommunityQuestion
        // isPendingUpload is nullable; comparing with true maps null to false.
        val system = question.isPendingUpload == true
        binding.apply {
            communityPostUserAvatar.clipToOutline = true
            communityPostCommentAvatar.clipToOutline = true
            this.ownerName = question.owner?.fullName
            this.createdAt = DateFormatter.format(question.createdAt)
            this.title = question.title
            updateCounts(question.upvotes ?: 0, question.answerCount)
            this.isPendingUpload = system
            communityPostContentTextView.text = question.description
            applyHighlightBackground(root, system)
            communityPostLikeButton.tintLikeButton(
                question.upvotedByUser ?: false, primaryDarkColor,
                linkedBlueColor
            )
            communityPostLikeButton.isChecked = question.upvotedByUser ?: false
            communityTypePostLabel.visibility = View.GONE
            communityTypeQuestionLabel.visibility = View.VISIBLE
            communityProgramCardRibbon.visibility = View.VISIBLE
            // The all-answers link appears only above three answers: 4 shows it, 3 hides it.
            communityQuestionAllAnswer.visibility =
                if (question.answerCount > 3) View.VISIBLE else View.GONE
            isPinned = question.isPinned
            if (showLoader) {
                communityPostProgress.visibility = View.VISIBLE
                // The description was already set above; while loading it is set again, with the
                // edited marker when wasEdited holds. Without the loader no marker is added.
                if (question.wasEdited()) {
                    communityPostContentTextView.setEditedText(question.description)
                } else {
                    communityPostContentTextView.text = question.description
                }
                communityPostFooter.visibility = View.GONE
            } else {
                communityPostProgress.visibility = View.GONE
                communityPostFooter.visibility = View.VISIBLE
            }
            // A null or empty description hides the text view even though text was assigned.
            communityPostContentTextView.visibility =
                if (question.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            linkifyText(communityPostContentTextView)
        }

        // avatars

        AvatarLoader.loadAvatar(binding.communityPostUserAvatar, question.owner?.avatarUrlWithFallback)
        // pick the user name color from the luminance of the primary color
        val colorPrimary = ContextCompat.getColor(filters, R.color.colorPrimary)
        // Relative luminance from the blue, green and red bytes, scaled to 0..1. Pure white gives
        // 1.0, so the flag is false and colorPrimaryDark is used. Pure blue gives 0.0722, so the
        // flag is true and colorPrimary is used.
        val isColorLight = ((colorPrimary and 0xff) * 0.0722f +
            ((colorPrimary shr 8 and 0xff) * 0.7152f + (colorPrimary shr 16 and 0xff) * 0.2126f)) / 255f < 0.75f
        val newColor =
            if (isColorLight) ContextCompat.getColor(filters, R.color.colorPrimary)
            else ContextCompat.getColor(filters, R.color.colorPrimaryDark)
        binding.communityPostUserName.setTextColor(newColor)

        // let runs without a safe call, so loadAvatar receives null when there is no current user
        // or no URL.
        OGUser.getCurrentUser()?.avatarUrlWithFallback.let {
            AvatarLoader.loadAvatar(
                binding.communityPostCommentAvatar,
                it
            )
        }

        // menu click listener
        binding.run {
            if (!showLoader) {
                communityPostMenu.setOnClickListener(
                    QuestionClickListener(
                        this@CommunityQuestionViewHolder, question, 0
                    )
                )
            } else {
                // A row still loading shows no pin, whatever the question says.
                isPinned = false
            }
            // upvote listener
            communityPostLikeButton.setOnCheckedChangeListener(
                QuestionUpvoteListener(
                    question, this@CommunityQuestionViewHolder, primaryDarkColor, linkedBlueColor
                )
            )
            communityPostReply.setOnClickListener(
                QuestionClickListener(
                    question, this@CommunityQuestionViewHolder
                )
            )
            communityPostCommentButton.setOnClickListener(
                QuestionClickListener(
                    this@CommunityQuestionViewHolder, question, 2
                )
            )
        }


        // set up the answers list
        binding.run {
            val answers = question.answers
            communityAnswersList.apply {
                // Answers show only when present and not loading. Any answer whose first resource
                // file is "og.video" is dropped. Answers with no files are kept, since null
                // differs from that string.
                if (!answers.isNullOrEmpty() && !showLoader) {

                    // don't allow displaying a video in answers
                    val filteredAnswers = question.answers?.filter { answer ->
                        answer.resourceFiles?.firstOrNull()?.type != "og.video"
                    }

                    // The nested adapter gets this row's position and the parent's listener so
                    // answer events can be tied back to this post.
                    val adapter = MultiTypeAdapter(
                        filteredAnswers, displayConfig,
                        listener, adapterPosition, 0
                    )
                    visibility = View.VISIBLE
                    setHasFixedSize(true)

                    this.adapter = adapter

                } else {
                    visibility = View.GONE
                }
            }
        }




        val externalShareFlag = OGFeatureFlags.EXTERNAL_SHARE
        // The flag value is read with its default and cast to Boolean; a non-Boolean value would
        // throw here.
        val externalShareEnabled =
            dvcClient.variable(externalShareFlag.id, externalShareFlag.defaultValue).value as Boolean
        binding.communityShare.visibility = if (externalShareEnabled) View.VISIBLE else View.GONE


        binding.communityShare.setOnClickListener {
            // Passes the whole entity; nothing happens when listener is null.
            listener?.onShareClicked(item)
        }
    }

    /**
     * Shows each count only when nonzero, and the separator point only when both are. For example,
     * 5 upvotes and 0 answers shows the like count and hides the point and comment count. Both
     * texts are formatted even when hidden.
     */
    fun updateCounts(upvotes: Int, answerCount: Int) {
        binding.run {
            val pointViewVisible: Int =
                if (upvotes != 0 && answerCount != 0) View.VISIBLE else View.GONE
            communityPointView.visibility = pointViewVisible
            communityLikeCount.visibility = if (upvotes != 0) View.VISIBLE else View.GONE

            communityCommentCount.visibility = if (answerCount != 0) View.VISIBLE else View.GONE

            upvoteCountText = CountFormatter.format(upvotes)
            answerCountText = CountFormatter.format(answerCount)
        }
    }

    /**
     * Returns the row root as the container view the base class asks for.
     */
    override fun getContainerView(): View {
        return binding.root
    }

    /**
     * The media container, player and image views returned below all come from this row's binding.
     */
    override fun getMediaContainer(): FrameLayout {
        return binding.communityPostMediaContainer
    }

    override fun getPlayerView(): StyledPlayerView {
        return binding.communityPostVideoView
    }

    override fun getImageView(): ImageView {
        return binding.communityPostImageView
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
