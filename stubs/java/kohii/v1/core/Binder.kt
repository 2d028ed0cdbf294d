// Stand-in for kohii's binder (not served here): a media item and its playback options. Binding it to a
// player view plays the item there with ExoPlayer, looping as asked, and lets the options' controller set
// up the view; the player is released when the view leaves the window. Other containers bind nothing.
package kohii.v1.core

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import kohii.v1.media.MediaItem as KohiiMediaItem

class Binder internal constructor(val media: KohiiMediaItem) {
    val options = Options()

    fun bind(container: ViewGroup) {
        if (container !is PlayerView && container !is StyledPlayerView) return
        val player = ExoPlayer.Builder(container.context).build()
        player.setMediaItem(MediaItem.fromUri(media.uri))
        player.repeatMode = options.repeatMode
        when (container) {
            is PlayerView -> container.player = player
            is StyledPlayerView -> container.player = player
        }
        val playback = Playback(Manager())
        options.controller?.setupRenderer(playback, container)
        player.prepare()
        player.playWhenReady = options.controller?.kohiiCanStart() ?: true
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                options.controller?.teardownRenderer(playback, container)
                player.release()
                container.removeOnAttachStateChangeListener(this)
            }
        })
    }

    class Options {
        var tag: Any? = null
        var repeatMode = 0
        var preload = false
        var controller: Playback.Controller? = null
        var artworkHintListener: Playback.ArtworkHintListener? = null
    }
}
