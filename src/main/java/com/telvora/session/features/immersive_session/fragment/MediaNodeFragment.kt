/*
 * Shows a photo, video or audio node of an immersive session, taking the resource file, saved
 * position and title from viewModel. viewModel must be assigned before the view is created.
 * onCreateView binds the player view, image holder and next button and shows a still preview.
 * onResume starts playback unless the same media is already current and listens to the shared
 * session player. onPause saves the position, stops listening and pauses. Playback ending, going
 * idle while the cast player is also idle, or a tap on the next button advances the session.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.gms.cast.framework.CastContext
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.core.model.resource_file.ResourceFileType
import com.telvora.session.viewmodel.MediaNodeViewModel
import layouts.MediaNodeBinding
import previews.BlurredPreviewHolder
import media.MediaHost
import media.AvatarLoader
import resource.ResourceFile
import com.google.android.exoplayer2.Player

class MediaNodeFragment : ImmersiveSessionBaseFragment(), Player.Listener, MediaHost, BlurredPreviewHolder {
    lateinit var binding: MediaNodeBinding
    var viewModel: MediaNodeViewModel? = null

    /**
     * The player comes from the session view model, so it is shared with the session and not owned
     * by this fragment; it is null when there is no session.
     */
    override val player: Player? get() {
        return immersiveSession?.sessionViewModel?.player
    }

    /**
     * imageView and blurredPreview both return the same image holder, so thumbnails and blurred
     * previews draw into one view.
     */
    override val imageView: AppCompatImageView get() {
        return binding.imageHolder as AppCompatImageView
    }

    override val blurredPreview: AppCompatImageView get() {
        return binding.imageHolder as AppCompatImageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_media, null, false)

        // Records which ID is being looked up so the exception names the first missing view,
        // checked in order: player view, image view, next button.
        var missingId = R.id.mediaNodeAVView
        val playerView = ViewBindings.findChildViewById<View>(rootView, R.id.mediaNodeAVView) as StyledPlayerView?
        if (playerView != null) {
            missingId = R.id.mediaNodeImageView
            val imageHolder = ViewBindings.findChildViewById<View>(rootView, R.id.mediaNodeImageView) as AppCompatImageView?
            if (imageHolder != null) {
                missingId = R.id.mediaNodeNext
                val nextButton = ViewBindings.findChildViewById<View>(rootView, R.id.mediaNodeNext) as AppCompatImageButton?
                if (nextButton != null) {
                    val binding = MediaNodeBinding(rootView as ConstraintLayout, playerView, imageHolder, nextButton, 18)
                    this.binding = binding


                    // Photos get a blurred preview of the file's own URL, while video and audio
                    // get a thumbnail from thumbnailUrl. A null view model, file, type or URL, or
                    // any other type, shows nothing here.
                    when (viewModel?.resourceFile?.type) {
                        ResourceFileType.PHOTO -> viewModel?.resourceFile?.url?.let {
                            loadBlurredPreview(it)
                        }
                        ResourceFileType.VIDEO -> viewModel?.resourceFile?.thumbnailUrl?.let { url ->
                            AvatarLoader.showThumbnail(this, url)
                        }
                        ResourceFileType.AUDIO -> viewModel?.resourceFile?.thumbnailUrl?.let { url ->
                            AvatarLoader.showThumbnail(this, url)
                        }
                        else -> {}
                    }

                    return binding.root as ConstraintLayout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()

        // Persist current playback position before we pause
        val position = player?.currentPosition ?: -1L
        if (position > 0L) {
            viewModel?.let {
                // The position is stored in the duration field, which onResume passes as the start
                // position; postValue delivers the LiveData update later on the main thread.
                it.duration = position
                it.durationLiveData.postValue(position)
            }
        }

        // Remove listener to player events
        immersiveSession?.sessionViewModel?.player?.removeListener(this)

        AvatarLoader.pausePlayback(this)
    }

    override fun onResume() {
        super.onResume()

        // Media file
        val resourceFile = viewModel?.resourceFile
        val duration = viewModel?.duration ?: 0L
        val title = viewModel?.node?.title

        // Loads media; but only if media wasn't already loaded
        fun loadMediaIfNotCurrent(loader: () -> Unit) {
            // Skips loading when AvatarLoader reports this file as the current media, so a file
            // already loaded is not started again from the saved position.
            if (resourceFile != null && AvatarLoader.isCurrentMedia(this@MediaNodeFragment, resourceFile)) {
                // Already loaded media
                return
            }

            loader.invoke()
        }

        // Show the image view before any media is loaded
        blurredPreview.visibility = View.VISIBLE

        when (resourceFile?.type) {
            ResourceFileType.VIDEO -> loadMediaIfNotCurrent {
                // Only three arguments are passed, so playWhenReady and showControls take the
                // defaults declared on MediaHost, because Kotlin overrides inherit default values.
                // The start position falls back to 0 without a view model.
                playMedia(resourceFile, duration, title)
            }
            ResourceFileType.AUDIO -> loadMediaIfNotCurrent {
                playMedia(resourceFile, duration, title)
            }
            // Image media files are shown from onCreateView
            ResourceFileType.PHOTO -> null
            else -> null
        }

        // Paired with removeListener in onPause, so callbacks arrive only while resumed and the
        // fragment is never registered twice.
        immersiveSession?.sessionViewModel?.player?.addListener(this)

        // Set as next clicked
        (binding.next as AppCompatImageButton).setOnClickListener { immersiveSession?.advance() }

        // If node was previously completed, then tint the next button
        val nodeId = viewModel?.node?.id
        // Null when the node ID or session is missing; only an explicit true tints the button.
        val isComplete = if (nodeId != null) immersiveSession?.isCompleted(nodeId) else null
        if (isComplete == true) {
            tintNextButton(binding.next as AppCompatImageButton)
        }
    }

    /**
     * Advances when playback ends, or when the player goes idle while the cast player is idle as well
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 1 and 4 match ExoPlayer's STATE_IDLE and STATE_ENDED; the buffering and ready states
        // fall through and are ignored.
        when (playbackState) {
            // Idle
            1 -> {
                // Returns without advancing when the fragment is detached and has no context.
                val sharedData = CastContext.getSharedInstance(context ?: return)
                val remoteMediaClient = sharedData.sessionManager.currentSession?.remoteMediaClient

                // state is null with no cast session and 0 when the cast client has no media
                // status, so advance runs only when the cast player reports 1. For example, going
                // idle locally with no cast device connected does not advance.
                val state = if (remoteMediaClient != null) {
                    val mediaStatus = remoteMediaClient.mediaStatus

                    mediaStatus?.let {
                        it.playerState
                    } ?: 0
                } else {
                    null
                }

                if (state == 1) {
                    immersiveSession?.advance()
                }
            }
            // Ended
            4 -> {
                immersiveSession?.advance()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AvatarLoader.onIsPlayingChanged(this, isPlaying)
    }

    /**
     * Exposes the node's view model and player view to MediaHost; playMedia below hands every
     * argument on to AvatarLoader.
     */
    override val playerViewModel: MediaNodeViewModel? get() {
        return viewModel
    }

    override val playerView: StyledPlayerView get() {
        return binding.playerView as StyledPlayerView
    }

    override fun playMedia(
        resourceFile: ResourceFile,
        startPosition: Long,
        caption: String?,
        playWhenReady: Boolean,
        showControls: Boolean
    ) {
        AvatarLoader.playMedia(this, resourceFile, startPosition, caption, playWhenReady, showControls)
    }

    companion object
}
