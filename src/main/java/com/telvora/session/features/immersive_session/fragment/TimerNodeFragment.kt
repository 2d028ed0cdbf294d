/*
 * Shows one timer or stopwatch node page. The page takes its TimerControl from whichever of two
 * view models is set, preferring the primary one, and wires the label, the play/pause button and
 * live updates to it. The node's main resource file drives the visuals: photos get a blurred
 * preview, and other files show a thumbnail at creation. On resume, audio or video is loaded into
 * the session's shared player. The view models must be assigned before onCreateView, since the
 * view is built from them once, and onResume and onPause start and halt the timer with the page.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.ActivityHistoryRowBinding
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.session.use_cases.TimerFormats as w_2
import com.telvora.session.features.activity_info.DispatchObserver
import com.telvora.session.use_cases.TimerUseCase
import com.telvora.session.viewmodel.MediaNodeViewModel
import com.telvora.session.viewmodel.StopwatchNodeViewModel
import com.telvora.session.viewmodel.TimerNodeViewModel
import media.AvatarLoader
import previews.BlurredPreviewHolder
import media.MediaHost
import app.session.timer.TimerControl
import app.session.timer.TimerInfo
import resource.ResourceFile
import com.telvora.core.model.resource_file.ResourceFileType
import com.google.android.exoplayer2.Player

class TimerNodeFragment : ImmersiveSessionBaseFragment(), BlurredPreviewHolder, MediaHost {
    companion object {
        const val DEFAULT_INT = 0
        /**
         * Picks the formatter by the timer's format, s for countdowns and t for stopwatches, both
         * applied to info.timeMillis.
         */
        fun formatDuration(timer: TimerControl, info: TimerInfo): String {
            val formattedTimeStr = when (timer.format) {
                TimerUseCase.Format.COUNTDOWN -> {
                    "${w_2.s(info.timeMillis)}"
                }
                TimerUseCase.Format.STOPWATCH -> {
                    "${w_2.t(info.timeMillis)}"
                }
            }

            return formattedTimeStr
        }

    }

    /**
     * Assigned in onCreateView; blurredPreview, imageView and playerView all read it, so they must
     * not be used before the view exists.
     */
    lateinit var binding: ActivityHistoryRowBinding
    /**
     * When both view models are set, the primary one wins for the timer, the resource file and the
     * node id.
     */
    var primaryViewModel: TimerNodeViewModel? = null
    var secondaryViewModel: StopwatchNodeViewModel? = null

    /**
     * Returns the same view as imageView.
     */
    override val blurredPreview: androidx.appcompat.widget.AppCompatImageView get() {
        return binding.timerNodeImageView
    }

    override val imageView: androidx.appcompat.widget.AppCompatImageView get() {
        return binding.timerNodeImageView
    }

    /**
     * Comes from the session's shared view model, so it is null while immersiveSession is unset.
     */
    override val player: Player? get() {
        return immersiveSession?.sessionViewModel?.player
    }

    override val playerViewModel: MediaNodeViewModel? get() {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityHistoryRowBinding.inflate(inflater)

        // Initialize and display the timer
        val timerControl = (primaryViewModel as? TimerControl) ?: (secondaryViewModel as? TimerControl)
        // The label starts at remainingTime, formatted as in formatDuration; later updates arrive
        // through the observer below.
        timerControl?.let { timer ->
            binding.timerNodeLabel.text = when (timer.format) {
                TimerUseCase.Format.COUNTDOWN -> "${w_2.s(timer.remainingTime)}"
                TimerUseCase.Format.STOPWATCH -> "${w_2.t(timer.remainingTime)}"
            }
            // Next and reset start hidden, so only play/pause can be used at first.
            binding.timerNodeNext.visibility = View.GONE
            binding.timerNodeReset.visibility = View.GONE
            binding.timerNodePausePlay.setImageResource(2131231415)

            // A new listener is built on each click; it reads the timer's state at that moment.
            binding.timerNodePausePlay.setOnClickListener {
                TimerButtonClickListener(timer, TimerButtonClickListener.ACTION_PLAY_PAUSE).onClick(it)
            }

            binding.timerNodeReset.setOnClickListener {
                TimerButtonClickListener(timer, TimerButtonClickListener.ACTION_RESET).onClick(it)
            }

            // Tied to the view's lifecycle, so updates stop when the view is destroyed, not when
            // the fragment is.
            timer.liveData.observe(viewLifecycleOwner, DispatchObserver(this, timer, 2))
        }

        // Takes the file from the node, while onResume takes it from uiState.
        val fileByTimer = if (primaryViewModel != null) {
            primaryViewModel?.node?.resourceFiles?.main
        } else {
            this.secondaryViewModel?.node?.resourceFiles?.main
        }
        if (fileByTimer != null) {
            // Photos get a blurred preview of the full image; every other type shows its
            // thumbnail, and only when it has one.
            if (fileByTimer.type == ResourceFileType.PHOTO) {
                fileByTimer.url?.let {
                    loadBlurredPreview(it)
                }
            } else {
                fileByTimer.thumbnailUrl?.let {
                    AvatarLoader.showThumbnail(this, it)
                }
            }
        }

        // Clicks are ignored while immersiveSession is null.
        binding.timerNodeNext.setOnClickListener { immersiveSession?.advance() }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        AvatarLoader.pausePlayback(this)

        // Pause a running timer while the fragment is not visible
        val activeTimer = (primaryViewModel as? TimerControl) ?: (secondaryViewModel as? TimerControl)
        // Only a running timer is paused, so an idle or completed timer is left for onResume to
        // start.
        if (activeTimer != null && activeTimer.state == TimerUseCase.State.RUNNING){
            activeTimer.pauseTimer()
        }
    }
    override fun onResume() {
        super.onResume()
        val activeViewModel = primaryViewModel ?: secondaryViewModel
        val activeTimer = activeViewModel as? TimerControl
        // Chooses by which view model is non-null, not by which has a file, so a primary model
        // without a main file gives null even if the secondary has one.
        val activeResourceFile = when {
            primaryViewModel != null -> primaryViewModel?.uiState?.resourceFiles?.main
            secondaryViewModel != null -> secondaryViewModel?.uiState?.resourceFiles?.main
            else -> null
        }
        activeResourceFile?.let { resourceFile ->
            // Runs the given loader only when the player does not already hold this media
            val loadMediaIfNotCurrent: (() -> Unit) -> Unit = { load ->
                if (playerView.player?.currentMediaItem?.mediaId != resourceFile.url) {
                    load()
                }
            }
            when (resourceFile.type) {
                ResourceFileType.PHOTO -> resourceFile.url?.let {
                    loadBlurredPreview(it)
                }
                ResourceFileType.AUDIO -> {
                    loadMediaIfNotCurrent.invoke { loadMedia(resourceFile, 0L, resourceFile.thumbnailUrl) }
                }
                ResourceFileType.VIDEO -> {
                    loadMediaIfNotCurrent.invoke { loadMedia(resourceFile, 0L, resourceFile.thumbnailUrl) }
                }
            }
        }

        if (activeTimer != null) {
            // RUNNING is left alone; IDLE and COMPLETED both start over, so a finished timer
            // restarts each time the page is shown.
            when (activeTimer.state) {
                TimerUseCase.State.IDLE ->{
                    activeTimer.startTimer()
                }
                TimerUseCase.State.PAUSED -> {
                    activeTimer.resumeTimer()
                }
                TimerUseCase.State.COMPLETED -> {
                    activeTimer.startTimer()
                }
                else -> {}
            }
        }
        // Highlight the next button once this node is completed
        val timerNodeId = primaryViewModel?.node?.nodeId ?: secondaryViewModel?.node?.id
        // The comparison with true turns a missing session into false, so no tint is applied.
        if(timerNodeId != null && immersiveSession?.isCompleted(timerNodeId) == true){
            tintNextButton(binding.timerNodeNext)
        }
    }

    fun loadMedia(
        mediaItem: ResourceFile?,
        maxRetries: Long,
        thumbnailUrl: String?
    ) {
        AvatarLoader.playMedia(this, mediaItem, maxRetries, thumbnailUrl)
    }

    /**
     * Backed by the binding, so it is valid only while the view exists.
     */
    override val playerView: StyledPlayerView get() = binding.timerNodeAVView

    /**
     * Forwards to AvatarLoader with this fragment as the host.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AvatarLoader.onIsPlayingChanged(this, isPlaying)
    }

    /**
     * Forwards all five arguments unchanged to AvatarLoader.playMedia, with this fragment as the
     * host.
     */
    override fun playMedia(
        mediaItem: ResourceFile,
        playDurationSec: Long,
        thumbnailUrl: String?,
        preview: Boolean,
        requestAutoPlay: Boolean
    ) {
        AvatarLoader.playMedia(this, mediaItem, playDurationSec, thumbnailUrl, preview, requestAutoPlay)
    }
}
