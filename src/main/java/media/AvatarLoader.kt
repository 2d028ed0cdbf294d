package media

import android.view.View
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import resource.ResourceFile

/**
 * Loads a session node's thumbnail and media into a [MediaHost]. A media item's id is its file's
 * url, which is how a screen tells whether the player already holds its file.
 */
object AvatarLoader {

    fun showThumbnail(host: MediaHost, url: String) {
        host.imageView.visibility = View.VISIBLE
        Glide.with(host.imageView).load(url).into(host.imageView)
    }

    fun isCurrentMedia(host: MediaHost, file: ResourceFile): Boolean =
        file.url != null && host.player?.currentMediaItem?.mediaId == file.url

    /**
     * Puts the file on the host's player from [seekTo] ms and shows it in the host's player view.
     * Nothing happens without a player or a file url.
     */
    fun playMedia(
        host: MediaHost,
        file: ResourceFile?,
        seekTo: Long = 0L,
        title: String? = null,
        autoPlay: Boolean = true,
        loop: Boolean = false
    ) {
        val player = host.player ?: return
        val url = file?.url ?: return
        val item = MediaItem.Builder()
            .setMediaId(url)
            .setUri(url)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .build()
        player.addListener(host)
        player.setMediaItem(item, seekTo)
        player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.prepare()
        player.playWhenReady = autoPlay
        host.playerView.player = player
        host.playerView.visibility = View.VISIBLE
    }

    fun pausePlayback(host: MediaHost) {
        host.player?.pause()
    }

    /**
     * A playing video covers the thumbnail; audio keeps it on screen.
     */
    fun onIsPlayingChanged(host: MediaHost, isPlaying: Boolean) {
        host.playerViewModel?.isPlaying = isPlaying
        val showsVideo = host.player?.currentTracks?.isTypeSelected(C.TRACK_TYPE_VIDEO) == true
        host.imageView.visibility = if (isPlaying && showsVideo) View.GONE else View.VISIBLE
    }
}
