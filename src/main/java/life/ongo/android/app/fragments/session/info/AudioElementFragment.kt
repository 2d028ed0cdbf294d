/*
 * Plays one audio session element through an ExoPlayer that is assigned from outside this class
 * and shown in a StyledPlayerView. Each onResume builds a media source from the arguments,
 * attaches the player, restores the saved position from the host SessionFragment's view model by
 * elementId, and reports the element as viewed. Each onPause saves the position and detaches the
 * player. When playback ends, the host moves on to the next element, and onDestroyView logs how
 * far playback reached.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.databinding.MediaPlayerBinding
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.SessionElementPlayerListener
import life.ongo.android.app.utils.MediaSourceUtil
import logging.AppLogHolder

class AudioElementFragment : OGSessionElementFragment(), Player.Listener {

    companion object {
        fun newInstance() = AudioElementFragment()
    }

    /**
     * This class only reads the player and never creates it; while it is null, every player call
     * is skipped and nothing plays.
     */
    var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private lateinit var binding: MediaPlayerBinding
    private var elementState: Boolean? = null
    private val elementId: String? by lazy { arguments?.getString("elementId") }
    /**
     * Position in milliseconds, where -1 means no known position; every save and seek first checks
     * for a value above -1.
     */
    private var seekPosition: Long = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_audio_element, container, false)
        val title = arguments?.getString("title")
        binding.mediaTitle = title
        playerView = binding.playerView
        // The player is wrapped in SessionElementPlayerListener here; onResume later sets the raw
        // player on the same view.
        player?.let {
            playerView?.player = SessionElementPlayerListener(it, this)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is null when no player is set and is passed on as null; logging happens only when
        // both the elementId and elementType arguments exist.
        val elementElapsmeds = player?.currentPosition?.toDouble()
        arguments?.getString("elementId")?.let { id ->
            arguments?.getString("elementType")?.let { type ->
                host?.logSessionEvent(id, type, elementElapsmeds)
            }
        }
    }

    override fun onPause() {
        elementState = player?.playWhenReady
        // The position is read before the player is paused and detached, so it holds the point the
        // user reached. For example, 42000 ms is saved, and onResume seeks back to 42000.
        seekPosition = player?.currentPosition ?: -1L
        // The listener is removed first so that the pause below does not reach
        // onPlayerStateChanged.
        player?.removeListener(this)
        player?.setPlayWhenReady(false)
        playerView?.player = null
        if (seekPosition > -1) {
            elapsedTime = seekPosition
            val bundle = Bundle().apply {
                putLong("currentItemSeekTime", seekPosition)
            }
            (host as SessionFragment?)?.viewModel?.saveSeekState(bundle, elementId)
        }
        super.onPause()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                // An end with playWhenReady true only pauses; that change fires this callback
                // again with playWhenReady false, which takes the else branch.
                if (playWhenReady) {
                    player?.setPlayWhenReady(false)
                } else {
                    (host as SessionFragment?)?.goToNextElement()
                    player?.seekTo(0)
                }
            }
            Player.STATE_READY -> {
                playerView?.showController()
                binding.mediaReady = false
                binding.invalidateAll()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val localUrl = arguments?.getString("localUrl")
        val url = arguments?.getString("url") ?: ""
        // A local file plays as a progressive source; otherwise the url argument, or an empty
        // string, is streamed as HLS.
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

        val data = (host as SessionFragment?)?.viewModel?.getSeekState(elementId)
        // The position comes from an earlier onPause or onSaveInstanceState; missing state gives
        // -1, so no seek happens.
        seekPosition = data?.getLong("currentItemSeekTime", -1L) ?: -1L
        if (seekPosition > -1) {
            player?.seekTo(seekPosition)
        }
        playerView?.player = player
        binding.mediaReady = true
        binding.invalidateAll()

        val title = arguments?.getString("title") ?: ""
        val type = arguments?.getString("elementType") ?: ""
        (host as SessionFragment?)?.trackElementViewed(title, type, arguments?.getString("elementId") ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved before a position is known; when elementState is null, the play state
        // is stored as true.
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
