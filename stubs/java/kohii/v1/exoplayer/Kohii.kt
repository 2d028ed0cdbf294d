// Stand-in for kohii's ExoPlayer entry point (im.ene.kohii:kohii-exoplayer, not served here). It registers
// managers and sets up binders, which play their media in the player view they are bound to.
package kohii.v1.exoplayer

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.media.MediaItem

class Kohii private constructor() {

    fun register(fragment: Fragment, memoryMode: MemoryMode) = Manager()

    fun setUp(uri: Uri, options: Binder.Options.() -> Unit = {}) = setUp(MediaItem(uri, null), options)

    fun setUp(media: MediaItem, options: Binder.Options.() -> Unit = {}) = Binder(media).also { it.options.options() }

    companion object {
        private val shared by lazy { Kohii() }

        operator fun get(context: Context): Kohii = shared

        operator fun get(fragment: Fragment): Kohii = shared
    }
}
