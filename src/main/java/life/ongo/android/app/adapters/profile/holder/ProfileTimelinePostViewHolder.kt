/*
 * Holder for a post card in the profile timeline. Its companion builds the wording used to name a
 * user. Each instance caches two colors from the row's context, rounds the avatar and chevron to
 * their outlines, loads a preview image for media files, and wires a click on the content area.
 */
package life.ongo.android.app.adapters.profile.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ongo.client.android.R
import app.ui.clicks.DispatchingClickListener
import com.bumptech.glide.Glide
import app.ui.databinding.WorkoutCardBaseBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestion

class ProfileTimelinePostViewHolder(
    val binding: WorkoutCardBaseBinding
) : ProfileBaseViewHolder(binding.root) {

    companion object {

        fun getDisplayName(user: OGUser?): String {
            // The current user reads as "You". Anyone else gives their full name, and a null user
            // or null name gives "Someone".
            return if (user?.isMe() == true) {
                "You"
            } else {
                user?.fullName ?: "Someone"
            }
        }

        /**
         * For example, a user named Ann gives "Ann's", an unknown user gives "Someone's", and the
         * current user gives "your".
         */
        fun getPossessiveName(user: OGUser?): String {
            return if (user?.isMe() == true) {
                "your"
            } else {
                val fullName = user?.fullName ?: "Someone"
                fullName + "'s"
            }
        }
    }

    val primaryColor = binding.root.context.getColor(R.color.colorPrimary)
    val blackColor = binding.root.context.getColor(R.color.black)

    init {
        // Clipping to the outline makes each image follow the shape of its view's outline.
        binding.avatarImage.clipToOutline = true
        binding.chevronImage.clipToOutline = true
    }

    /**
     * A null file or any other type leaves the icon view's visibility and content as they were.
     */
    fun loadImage(file: OGResourceFile?) {
        // Only photos and videos have a preview image
        if (file != null && (file.type == "og.photo" || file.type == "og.video")) {
            binding.iconImage.visibility = View.VISIBLE
            val root = binding.root
            // Passing the root view ties the load's lifetime to that view. A gray placeholder
            // shows until the image cross-fades in, cropped to fill.
            Glide.with(root)
                .load(file.imageUrl)
                .placeholder(ColorDrawable(root.context.getColor(R.color.ogGray3)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(binding.iconImage)
        }
    }

    /**
     * Setting a listener replaces the earlier one, so rebinding a reused row does not stack click
     * handlers.
     */
    fun bindQuestionClick(question: OGProfileCommunityQuestion, type: OGProfileTimelineType) {
        binding.contentContainer.setOnClickListener(
            DispatchingClickListener(type, question, 27)
        )
    }
}
