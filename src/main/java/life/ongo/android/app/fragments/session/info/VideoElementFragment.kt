/*
 * Plays one video session element through an ExoPlayer that is assigned from outside this class; a
 * thumbnail and a progress bar cover the player view until playback is ready. Each onResume builds
 * a media source from the arguments and attaches the player through SessionElementPlayerListener.
 * It also restores the saved position from the host SessionFragment's view model and reports the
 * element as viewed. Each onPause saves the position, detaches the player and shows the thumbnail
 * again. When playback ends, the host moves on to the next element.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.SessionElementPlayerListener
import life.ongo.android.app.utils.MediaSourceUtil
import logging.AppLogHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class VideoElementFragment : OGSessionElementFragment(), Player.Listener {

    companion object {
        fun newInstance() = VideoElementFragment()
    }

    /**
     * This class only reads the player; while it is null, every player call is skipped.
     */
    var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var thumbnailView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var elementState: Boolean? = null
    private val elementId: String? by lazy { arguments?.getString("elementId") }
    /**
     * Milliseconds, where -1 means no known position; saving, seeking and the destroy log all skip
     * -1.
     */
    private var seekPosition: Long = -1L

    override fun isAudioElement() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_session_video_element, container, false)

        playerView = view.findViewById(R.id.sessionVideoElement)
        thumbnailView = view.findViewById(R.id.sessionVideoThumbnail)
        // The thumbnail comes from the thumbnailUrl argument and loads at view creation, before
        // any player is attached.
        thumbnailView?.let {
            Glide.with(this).load(arguments?.getString("thumbnailUrl")).transition(DrawableTransitionOptions.withCrossFade()).into(it)
        }
        progressBar = view.findViewById(R.id.sessionVideoProgressBar)
        // This stops the player view's layout transitions from animating its parent views.
        playerView?.layoutTransition?.setAnimateParentHierarchy(false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing is logged unless onPause or onResume left a known position.
        if (seekPosition == -1L) return
        arguments?.getString("elementId")?.let { id ->
            arguments?.getString("elementType")?.let { type ->
                host?.logSessionEvent(id, type, seekPosition.toDouble())
            }
        }
    }

    override fun onPause() {
        elementState = player?.playWhenReady
        // The position is captured before pausing and detaching. For example, a stop at 42000 ms
        // is saved, and onResume seeks back to 42000.
        seekPosition = player?.currentPosition ?: -1L
        // The listener is removed first so that the pause below does not reach
        // onPlayerStateChanged.
        player?.removeListener(this)
        player?.setPlayWhenReady(false)
        playerView?.player = null
        // The thumbnail covers the detached player until STATE_READY hides it again.
        thumbnailView?.visibility = View.VISIBLE
        if (seekPosition > -1) {
            elapsedTime = seekPosition
            val bundle = Bundle().apply {
                putLong("currentItemSeekTime", seekPosition)
            }
            (host as SessionFragment?)?.viewModel?.saveSeekState(bundle, elementId)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val localUrl = arguments?.getString("localUrl")
        val url = arguments?.getString("url") ?: ""
        val src = if (localUrl != null) {
            AppLogHolder.log("Local URL: $localUrl")
            MediaSourceUtil.createProgressiveMediaSource(localUrl)
        } else {
            MediaSourceUtil.createHlsMediaSource(url)
        }

        player?.setMediaSource(src)
        player?.addListener(this)
        player?.setRepeatMode(0)
        // Playback starts automatically unless the view model reports not ready; with no host or
        // view model, it plays.
        val playWhenReady = (host as SessionFragment?)?.viewModel?.ready ?: true
        player?.setPlayWhenReady(playWhenReady)
        if (playWhenReady) {
            playerView?.hideController()
        }

        player?.let {
            val listener = SessionElementPlayerListener(it, this)
            playerView?.player = listener
        }

        val data = (host as SessionFragment?)?.viewModel?.getSeekState(elementId)
        seekPosition = data?.getLong("currentItemSeekTime", -1L) ?: -1L
        if (seekPosition > -1
        ) {
            player?.seekTo(seekPosition)
        }
        // The progress bar stays visible until onPlayerStateChanged sees STATE_READY.
        progressBar?.visibility = View.VISIBLE

        val title = arguments?.getString("title") ?: ""
        val type = arguments?.getString("elementType") ?: ""
        (host as SessionFragment?)?.trackElementViewed(title, type, arguments?.getString("elementId") ?: "")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                thumbnailView?.visibility = View.GONE
                progressBar?.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                // An end with playWhenReady true only pauses; that change fires this callback
                // again with playWhenReady false, which moves on to the next element and rewinds
                // to 0.
                if (playWhenReady) {
                    player?.setPlayWhenReady(false)
                } else {
                    (host as SessionFragment?)?.goToNextElement()
                    player?.seekTo(0)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position is saved only when known, together with the play state, where null counts
        // as true.
        if (seekPosition > -1) {
            val bundle = Bundle().apply {
                putLong("currentItemSeekTime", seekPosition)
                putBoolean("currentElementState", elementState ?: true)
            }
            (host as SessionFragment?)?.viewModel?.saveSeekState(bundle, elementId)
        }
        super.onSaveInstanceState(outState)
    }
}
