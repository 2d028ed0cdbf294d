/*
 * Supplies the shared view setup, media playback and lifecycle handling for the session element
 * screens that subclass it. onCreateView picks a layout by concrete subclass and reads mediaType
 * and URLs from the fragment arguments. It then prepares the player view with a thumbnail, loads a
 * photo, or does neither. onResume builds an ExoPlayer media source from the same arguments,
 * registers as a listener, restores any saved position, speaks the TTS message and reports the
 * view to the hosting SessionFragment. onPause reverses that, saving the position and stopping the
 * tick loop, while subclasses supply the player, bindings and per-tick step.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.databinding.AbstractSessionCounterBinding
import app.ui.databinding.AccountFormBinding
import app.ui.databinding.MediaItemBindingBase
import app.ui.databinding.SessionCountdownBaseBinding
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.TtsManager
import logging.AppLogHolder
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import prefs.PrefsUtil

/**
 * The fragment registers itself as Player.Listener in onResume and unregisters in onPause, so
 * player callbacks arrive only while it is resumed.
 */
abstract class BaseElementFragment<T : ViewDataBinding> : OGSessionElementFragment(), Player.Listener {
    private var playerView: StyledPlayerView? = null
    private var thumbnailView: ImageView? = null
    private var progressView: ProgressBar? = null
    private var isPhoto = false
    /**
     * Set for both "video" and "audio" media types. It drives the player path in onCreateView and
     * onResume and the thumbnail toggling.
     */
    var hasVideo = false
    var elementId: String? = null
    var pendingDuration = 0.0
    var srcDuration = 0.0
    /**
     * -1 means no saved position. onPause stores the player's position here, and
     * seekToSavedPosition skips the seek while the value stays -1.
     */
    var playbackPosition = -1L
    /**
     * Delay between ticks of progressRunnable: 1000 / 33 ≈ 30.3 ticks per second.
     */
    val frameDelayMs = 33L // ~30fps
    /**
     * Bound to the main looper, so progressRunnable and each startPlayback call run on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val prefs = PrefsUtil()

    /**
     * Reposts itself after each tick. Only onPause's removeCallbacksAndMessages(null) breaks the
     * chain, because it clears every pending post on mainHandler.
     */
    val progressRunnable: Runnable = Runnable {
        if (hasVideo) {
            progressView?.visibility = View.GONE
        }
        // The element's clock: each tick runs the page's step (startPlayback) and comes again
        // after frameDelayMs, until the page pauses.
        startPlayback()
        mainHandler.postDelayed(progressRunnable, frameDelayMs)
    }

    abstract fun getPlayer(): ExoPlayer?
    open fun bindPlayer(view: StyledPlayerView?, player: ExoPlayer?) {
        player?.setPlayWhenReady(true)
        view?.hideController()
    }

    abstract fun startPlayback()
    abstract fun createBinding(): ViewDataBinding
    abstract fun bindViews(binding: ViewDataBinding)
    abstract fun updateControls()
    /**
     * Runs last in onResume, after the media source is set, so the seek applies to the newly
     * loaded source.
     */
    open fun seekToSavedPosition() {
        if (playbackPosition > -1L) {
            getPlayer()?.seekTo(playbackPosition)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is chosen from the concrete subclass; any other subclass gets no view at all.
        val layoutId = when (this) {
            is CountdownElementFragment -> R.layout.fragment_session_countdown_element
            is StopwatchElementFragment -> R.layout.fragment_session_stopwatch_element
            is CounterElementFragment -> R.layout.fragment_session_counter_element
            is StrengthElementFragment -> R.layout.fragment_session_strength_element
            else -> {
                return null
            }
        }
        // This inflated binding is handed only to bindViews. The returned root and the media views
        // looked up below come from createBinding().
        val binding = DataBindingUtil.inflate<T>(
            inflater, layoutId, container, false
        )
        bindViews(binding)
        elementId = arguments?.getString("elementId")
        // "audio" shares the video path so it plays through the same player. Any other or missing
        // mediaType leaves both flags false.
        when (arguments?.getString("mediaType")) {
            "video" -> hasVideo = true
            "photo" -> isPhoto = true
            "audio" -> hasVideo = true
        }
        val currentBinding = createBinding()
        // Each known binding type names its image, progress and player views differently. Other
        // bindings get a fresh, unattached view, so later calls always have a non-null target.
        thumbnailView = when (currentBinding) {
            is SessionCountdownBaseBinding -> currentBinding.image
            is MediaItemBindingBase -> currentBinding.imageView
            is AbstractSessionCounterBinding -> currentBinding.imageView
            is AccountFormBinding -> currentBinding.logoView
            else -> ImageView(context)
        }
        progressView = when (currentBinding) {
            is SessionCountdownBaseBinding -> currentBinding.progressBar
            is MediaItemBindingBase -> currentBinding.progressBar
            is AbstractSessionCounterBinding -> currentBinding.progressBar
            is AccountFormBinding -> currentBinding.progressBar
            else -> ProgressBar(context)
        }
        // The spinner starts hidden. onResume shows it for player media, and onPlayerStateChanged
        // or progressRunnable hides it again.
        progressView?.visibility = View.GONE
        val imageView = thumbnailView
        // Three outcomes: player media shows the thumbnail and the player view, a photo loads its
        // image, and anything else only logs.
        if (hasVideo && imageView != null) {
            Glide.with(this).load(arguments?.getString("thumbnailUrl"))
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            playerView = when (currentBinding) {
                is SessionCountdownBaseBinding -> currentBinding.player
                is MediaItemBindingBase -> currentBinding.playerView
                is AbstractSessionCounterBinding -> currentBinding.playerView
                is AccountFormBinding -> currentBinding.playerView
                else -> StyledPlayerView(requireContext(), null)
            }
            playerView?.layoutTransition?.setAnimateParentHierarchy(false)
            playerView?.setUseController(true)
            playerView?.visibility = View.VISIBLE
        } else if (isPhoto && imageView != null) {
            val localUrl = arguments?.getString("localUrl")
            val remoteUrl = arguments?.getString("remoteUrl")
            // The local URL wins when present. Since ElementBundles fills localUrl from
            // downloadUrl, a downloaded file is shown instead of the remote one.
            if (localUrl == null) {
                remoteUrl?.let { url ->
                    Glide.with(imageView).load(url)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                }
            } else {
                Glide.with(imageView).load(localUrl)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
        } else {
            arguments?.getString("mediaType")
            AppLogHolder.log()
        }
        updateControls()
        return currentBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Saved before the player is detached, so onResume can seek back. The value is -1 when
        // getPlayer() returns null.
        playbackPosition = getPlayer()?.currentPosition ?: -1
        getPlayer()?.removeListener(this)
        getPlayer()?.setPlayWhenReady(false)
        playerView?.setPlayer(null)
        // Clears every callback on mainHandler, which stops the progressRunnable loop.
        mainHandler.removeCallbacksAndMessages(null)
        // Shows the thumbnail again over the detached player view until the next ready state hides
        // it.
        if (hasVideo) {
            thumbnailView?.visibility = View.VISIBLE
        }
        if (TtsManager.isInitialized) {
            // QUEUE_FLUSH drops any speech still queued or playing and replaces it with 100 ms of
            // silence, so speech stops when the element leaves the screen.
            TtsManager.tts?.playSilentUtterance(100, TextToSpeech.QUEUE_FLUSH, "")
        }
    }

    /**
     * Delivered only while the fragment is a registered listener. Once the player is ready, the
     * thumbnail and spinner give way to the video.
     */
    final override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3: ready to play
        if (hasVideo && playbackState == 3) {
            thumbnailView?.visibility = View.GONE
            progressView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasVideo) {
            val remoteUrl = arguments?.getString("remoteUrl").orEmpty()
            val localUrl = arguments?.getString("localUrl")
            // As in onCreateView, a local path is preferred. It is played as a progressive file,
            // while a remote URL is played as an HLS stream.
            val (mediaUrl, isLocal) = when {
                localUrl != null -> Pair(localUrl, true)
                else -> Pair(remoteUrl, false)
            }
            val elementType = arguments?.getString("elementType").orEmpty()
            // Countdown elements loop the clip enough times to cover the element's length; other
            // types play the source once per the repeat mode set below.
            val mediaSource = if (elementType == "og.countdown") {
                val elementDuration = arguments?.getLong("elementDuration") ?: 0L
                val srcClipDuration = arguments?.getDouble("srcClipDuration") ?: 0.0
                val (url, isLoc) = mediaUrl to isLocal
                // For example, elementDuration 45 and srcClipDuration 20.0 give ceil(2.25) = 3
                // plays. A 0.0 clip length makes the quotient NaN or Infinity, which toInt maps to
                // 0 or Int.MAX_VALUE. A count of 0 falls through to the unlooped source.
                val repeatCount = kotlin.math.ceil(elementDuration / srcClipDuration).toInt()
                val baseSource = if (isLoc) {
                    MediaSourceUtil.createProgressiveMediaSource(url)
                } else {
                    MediaSourceUtil.createHlsMediaSource(url)
                }
                if (repeatCount > 0) {
                    LoopingMediaSource(baseSource, repeatCount)
                } else {
                    baseSource
                }
            } else {
                if (isLocal) {
                    MediaSourceUtil.createProgressiveMediaSource(mediaUrl)
                } else {
                    MediaSourceUtil.createHlsMediaSource(mediaUrl)
                }
            }
            getPlayer()?.let {
                it.stop()
                it.setMediaSource(mediaSource)
            }
            getPlayer()?.setMediaSource(mediaSource)
            getPlayer()?.addListener(this)
            bindPlayer(playerView, getPlayer())
            getPlayer()?.setRepeatMode(2)
            playerView?.setPlayer(getPlayer())
            // The spinner stays visible until the player reports ready or progressRunnable hides
            // it.
            progressView?.visibility = View.VISIBLE
            seekToSavedPosition()
        }
        // Speech is on unless the audioTtsSession flag in appPrefs is false. Even then, it plays
        // only once TtsManager reports initialization, and it replaces any queued speech.
        if (prefs.getPreferences("appPrefs").getBoolean("audioTtsSession", true)) {
            arguments?.getString("ttsMessage")?.let {
                if (TtsManager.isInitialized) {
                    TtsManager.tts?.speak(it, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }
        }
        val title = arguments?.getString("title").orEmpty()
        val elementType = arguments?.getString("elementType").orEmpty()
        val elementId = arguments?.getString("elementId").orEmpty()
        // A null host skips tracking; a host of any other type makes the cast throw
        // ClassCastException.
        val mainFragment = host as SessionFragment?
        mainFragment?.trackElementViewed(title, elementType, elementId)
    }
}
