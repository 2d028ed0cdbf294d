// Stand-in for kohii's playback (not served here): a binder makes one for each view it plays in; the
// interfaces are what the app implements to control playback and to hear when to show the video's artwork.
package kohii.v1.core

class Playback internal constructor(val manager: Manager) {

    interface Controller {
        fun kohiiCanStart(): Boolean

        fun setupRenderer(playback: Playback, renderer: Any?)

        fun teardownRenderer(playback: Playback, renderer: Any?)
    }

    interface ArtworkHintListener {
        fun onArtworkHint(playback: Playback, shouldShow: Boolean)
    }
}
