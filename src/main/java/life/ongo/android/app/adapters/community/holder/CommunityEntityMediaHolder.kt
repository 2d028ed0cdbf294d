/*
 * Binds the photo or video of a community feed item into a recycled list row and opens the item's
 * options sheet. bind picks a branch from the resource type. Photos get an aspect ratio and a
 * Glide image. Videos also get a Kohii playback bound to the player view, with this holder as its
 * artwork listener and controller. Kohii then calls kohiiCanStart, setupRenderer, teardownRenderer
 * and onArtworkHint. Thumbnail taps go to the feed listener, while player taps and
 * PostClickListener calls (through the companion) go to showOptionsDialog.
 */
package life.ongo.android.app.adapters.community.holder

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.community.CommunityDisplayConfig
import app.community.CommunityFeedListener
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.regex.Pattern
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.community.CommunityBaseFragment
import life.ongo.android.app.fragments.community.CommunityOptionBottomDialog
import life.ongo.android.app.fragments.community.CommunityOptionsHandler
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import prefs.PrefsUtil

/**
 * Subclasses supply the four views from their own layout; the media container needs
 * ConstraintLayout params or applyAspectRatio has no effect.
 */
abstract class CommunityEntityMediaHolder(
    view: View
) :
    BaseCommunityViewHolder(view), Player.Listener, Playback.ArtworkHintListener, Playback.Controller {
    /**
     * Set by bind and read afterwards by the Kohii callbacks and the click handlers, so they act
     * on the most recently bound item.
     */
    var communityItem: CommunityEntity? = null
    var listener: CommunityFeedListener? = null
    /**
     * Read on every kohiiCanStart call, so a changed auto-play setting applies to the next
     * playback start.
     */
    val preferences = PrefsUtil()

    abstract fun getMediaContainer(): FrameLayout
    abstract fun getContainerView(): View
    abstract fun getImageView(): ImageView
    abstract fun getPlayerView(): StyledPlayerView

    /**
     * When the entity has no type nothing is touched, so the views keep whatever state the
     * previous binding left; otherwise exactly one of three layouts is chosen from file.type.
     */
    open fun bind(item: CommunityEntity, hasInitialHighlight: Boolean) {
        this.communityItem = item

        val communityEntityType = item.communityEntityType

        if (communityEntityType != null) {
            // Rows are recycled, so a thumbnail listener from an earlier video binding is cleared
            // before a photo or empty item could inherit it.
            getImageView().setOnClickListener(null)
            val file = communityItem?.communityEntityResource
            if (file != null && file.type == "og.photo") {
                getMediaContainer().visibility = View.VISIBLE
                getImageView().visibility = View.VISIBLE
                getPlayerView().visibility = View.GONE

                applyAspectRatio(file, communityEntityType)
                loadImage(file.imageUrl, isVideo = false)
            } else if (file != null && file.type == "og.video") {
                getMediaContainer().visibility = View.VISIBLE
                // For video the image view stays visible under the player as a thumbnail.
                // onArtworkHint toggles it later.
                getImageView().visibility = View.VISIBLE
                getPlayerView().visibility = View.VISIBLE

                applyAspectRatio(file, communityEntityType)
                loadImage(file.thumbnailUrl, isVideo = true)

                // The Kohii engine is looked up from the container's context, so all rows in the
                // same screen share one engine.
                val engine = Kohii[getContainerView().context]
                val streamUrl = file.streamUrl
                // Without a stream URL the video row shows only its thumbnail, with no playback
                // and no click listener.
                if (streamUrl != null) {
                    val media = MediaItem(Uri.parse(streamUrl), null)
                    val binder = engine.setUp(media) {
                        artworkHintListener = this@CommunityEntityMediaHolder
                        // The tag keys the playback to the entity id, falling back to this
                        // holder's hash code when the entity has no object.
                        tag = communityItem?.communityEntityObj?.objectId ?: hashCode()
                        repeatMode = Player.REPEAT_MODE_ONE
                        preload = true
                        controller = this@CommunityEntityMediaHolder
                    }
                    // Binding to the player view is what later triggers setupRenderer and the
                    // artwork hints for this holder.
                    binder.bind(getPlayerView())
                    // The thumbnail opens the video on its own screen.
                    getImageView().setOnClickListener {
                        listener?.onPairSelected(communityItem?.communityEntityObj?.objectId, streamUrl)
                    }
                }
            } else {
                // Neither a photo nor a video, so the whole media area collapses.
                getMediaContainer().visibility = View.GONE
                getImageView().visibility = View.GONE
                getPlayerView().visibility = View.GONE
            }
        }
    }

    /**
     * Wraps every URL-like match in the view's current text in a LinkSpan and writes the spanned
     * text back; the touch movement method is installed only when at least one match is found.
     */
    fun linkifyText(textView: TextView) {
        val commentText = SpannableString.valueOf(textView.text)

        val ogScheme = itemView.context.getString(R.string.ongo_scheme)
        val ongoAppScheme = itemView.context.getString(R.string.ongoapp_scheme)
        val ogUUIDScheme = itemView.context.getString(R.string.ongo_uuid_scheme)
        val customScheme = itemView.context.getString(R.string.custom_scheme)

        val urlPattern = Pattern.compile(
            "((" +
                    ogScheme + "|" +
                    ongoAppScheme + "|" +
                    ogUUIDScheme + "|" +
                    customScheme + ")+://[\\w-/]+)"
                    + "|((www|http:|https:)+[^\\s]+[\\w])"
        )
        val urlMatcher = urlPattern.matcher(commentText)
        while (urlMatcher.find()) {
            val url = urlMatcher.group(0)
            val startIndexURL = urlMatcher.start(0)
            val endIndexURL = urlMatcher.end(0)
            // Group 0 is the whole match, so the span covers exactly the matched URL text.
            commentText.setSpan(LinkSpan(this, url), startIndexURL, endIndexURL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = commentText
    }

    /**
     * Removes the options-dialog listener that setupRenderer attached, so a released renderer no
     * longer opens the sheet.
     */
    final override fun teardownRenderer(playback: Playback, renderer: Any?) {
        getPlayerView().setOnClickListener(null)
    }

    /**
     * Defaults to true, so videos auto-play until the user turns the community setting off.
     */
    final override fun kohiiCanStart(): Boolean {
        return preferences.getPreferences("community").getBoolean("autoPlayVideos", true)
    }

    /**
     * The player styling applies only when the renderer is a StyledPlayerView, but the click
     * listener is attached in every case.
     */
    final override fun setupRenderer(playback: Playback, v: Any?) {
        if (v is StyledPlayerView) {
            val context = getContainerView().context
            val volumeInfo = VolumeInfo(true, 1f)
            val manager = playback.manager
            val target: Any = manager
            // Volume setting is applied at manager scope
            manager.applyVolumeInfo(volumeInfo, target, Scope.MANAGER)
            v.apply {
                useController = true
                // A timeout of 0 keeps the controller from auto-hiding, and with hide-on-touch off
                // it stays on screen.
                controllerShowTimeoutMs = 0
                controllerAutoShow = true
                controllerHideOnTouch = false
                // The white shutter matches the white thumbnail placeholder chosen in loadImage
                // for videos.
                setShutterBackgroundColor(context.getColor(R.color.white))
            }
        }

        // Relies on bind having set communityItem with an object and a type before Kohii set up
        // the renderer.
        getPlayerView().setOnClickListener {
            showOptionsDialog(
                communityItem!!.communityEntityObj!!.objectId,
                communityItem!!.communityEntityType!!,
                communityItem!!.communityEntityOwner,
                null,
                communityItem!!
            )
        }
    }

    fun loadImage(url: String?, isVideo: Boolean) {
        // Video thumbnails get white to match the player shutter, while photos get a gray
        // placeholder.
        val backgroundColor = if (isVideo) R.color.white else R.color.ogGray5
        val placeholder = ColorDrawable(getContainerView().context.getColor(backgroundColor))
        Glide.with(getContainerView())
            .load(url)
            .placeholder(placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(getImageView())
    }

    /**
     * While the artwork is hinted the thumbnail covers the player. Once video renders it becomes
     * INVISIBLE rather than GONE, so it keeps its space and the row does not jump.
     */
    override fun onArtworkHint(playback: Playback, visible: Boolean) {
        val file = communityItem?.communityEntityResource
        if (file?.type == "og.video") {
            getImageView().visibility = if (visible) {
                View.VISIBLE
            } else View.INVISIBLE
        }
    }

    fun showOptionsDialog(
        entityId: String,
        entityType: CommunityEntityType,
        postOwner: OGUser?,
        bundle: Bundle?,
        communityEntity: CommunityEntity?,
        storyId: Int? = null,
        entityPosition: Int? = null,
        displayConfig: CommunityDisplayConfig? = null
    ) {
        // Does nothing when there is no listener; otherwise the listener has to be a
        // CommunityBaseFragment for the cast to succeed.
        val fragment: CommunityBaseFragment = (listener ?: return) as CommunityBaseFragment
        // fragment.dialogListener acts as an open-dialog guard: once set below, further calls do
        // nothing until it is cleared, so repeated taps open only one sheet. A null owner also
        // opens nothing.
        if (postOwner != null && fragment.dialogListener == null) {
            val postOwnerId = postOwner.objectId
            val postOwnerFullName = postOwner.fullName
            val imageUrl = postOwner.avatarUrlWithFallback
            val isPostPinned: Boolean? = communityEntity?.communityEntityIsPinned

            val optionDialogFragment = CommunityOptionBottomDialog()
            // These argument keys are the strings the bottom dialog reads back; a post with
            // unknown pin state is passed as not pinned.
            val bundleOptions = bundleOf("Arg: User Id" to postOwnerId, "Arg: User Full Name" to postOwnerFullName)
            bundleOptions.apply {
                putString("Arg: User Image", imageUrl)
                putBoolean("Arg: Post Pinned", isPostPinned ?: false)
                putString("Arg: Entity Type", entityType.value)
            }
            optionDialogFragment.arguments = bundleOptions

            val optionsDialogHandler = CommunityOptionsHandler(
                fragment,
                optionDialogFragment,
                postOwner,
                entityType,
                entityId,
                displayConfig,
                bundle,
                communityEntity,
                storyId, entityPosition
            )
            // The handler carries the entity, bundle and story details that the dialog itself does
            // not receive.
            optionDialogFragment.optionsListener = optionsDialogHandler
            fragment.dialogListener = optionDialogFragment
            val fm: FragmentManager = fragment.requireActivity().supportFragmentManager
            optionDialogFragment.show(fm, "Community Option Bottom Dialog")
        }

    }

    fun applyAspectRatio(file: OGResourceFile, contentEntityType: CommunityEntityType) {
        // Only posts, or questions that carry a photo, get a ratio; other rows keep whatever ratio
        // their layout sets.
        if (contentEntityType == CommunityEntityType.POST || (contentEntityType == CommunityEntityType.QUESTION && file.type == "og.photo")) {
            // Width over height, e.g. 1920 wide by 1080 high gives "H, 1.7777778". A missing
            // dimension counts as 1. A height of 0 gives Infinity rather than an exception, because
            // this is float division.
            val aspectRatio = with(file.metadata?.mobile) {
                "H, ${(this?.width?.toFloat() ?: 1f) / (this?.height?.toFloat() ?: 1f)}"
            }

            (getMediaContainer().layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = aspectRatio
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Lets callers outside the holder open the sheet without story id, position or display
         * config.
         */
        fun openOptionsDialog(
            holder: CommunityEntityMediaHolder,
            postId: String,
            contentEntityType: CommunityEntityType,
            postOwner: OGUser?,
            bundle: Bundle?,
            communityEntity: CommunityEntity?
        ) {
            holder.showOptionsDialog(
                postId,
                contentEntityType,
                postOwner,
                bundle,
                communityEntity,
                null,
                null,
                null
            )
        }

        /**
         * Each call builds new drawables from the application context, using ogGray4 for a
         * highlighted row and the default background otherwise.
         */
        fun applyHighlightBackground(root: View, hasInitialHighlight: Boolean) {
            val context = OGApplication.appContext
            val unHighlightedBackground = ColorDrawable(context.getColor(R.color.default_bg_color))
            val highlightedBackground = ColorDrawable(context.getColor(R.color.ogGray4))

            val backgroundDrawable =
                if (hasInitialHighlight) highlightedBackground else unHighlightedBackground

            root.background = backgroundDrawable
        }
    }
}
