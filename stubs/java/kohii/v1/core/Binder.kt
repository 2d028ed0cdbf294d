// Stand-in for kohii's binder (not served here): a media item and its playback options. Binding it to a
// container binds nothing, so no playback starts.
package kohii.v1.core

import android.view.ViewGroup
import kohii.v1.media.MediaItem

class Binder internal constructor(val media: MediaItem) {
    val options = Options()

    fun bind(container: ViewGroup) {
    }

    class Options {
        var tag: Any? = null
        var repeatMode = 0
        var preload = false
        var controller: Playback.Controller? = null
        var artworkHintListener: Playback.ArtworkHintListener? = null
    }
}
