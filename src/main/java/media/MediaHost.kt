package media

import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.session.viewmodel.MediaNodeViewModel
import resource.ResourceFile

/**
 * A session screen that plays a node's audio or video on the session's player in its player view,
 * with its image view showing the thumbnail until a video plays. [AvatarLoader] does the work.
 */
interface MediaHost : Player.Listener {
    val imageView: AppCompatImageView
    val playerView: StyledPlayerView
    val player: Player?

    /**
     * Told whether the media is playing; null where the screen keeps no such state.
     */
    val playerViewModel: MediaNodeViewModel?

    fun playMedia(
        file: ResourceFile,
        seekTo: Long = 0L,
        title: String? = null,
        autoPlay: Boolean = true,
        loop: Boolean = false
    ) {
        AvatarLoader.playMedia(this, file, seekTo, title, autoPlay, loop)
    }

    fun pausePlayback() {
        AvatarLoader.pausePlayback(this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AvatarLoader.onIsPlayingChanged(this, isPlaying)
    }
}
