/*
 * Starts program video playback once the shared element transition into ProgramVideoFragment ends.
 * It builds an HLS source from the navigation argument URL, registers the fragment as a player
 * listener, prepares the player and plays. Nothing happens when the URL is null.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import androidx.core.app.SharedElementCallback
import life.ongo.android.app.utils.MediaSourceUtil

class ProgramVideoSetup(private val fragment: ProgramVideoFragment) : SharedElementCallback() {
    override fun onSharedElementEnd(
        sharedElementNames: List<String>?,
        sharedElements: List<View>?,
        sharedElementSnapshots: List<View>?
    ) {
        val videoUrl= fragment.navArgs.urlVideo

        videoUrl?.let { url ->
            val mediaSource = MediaSourceUtil.createHlsMediaSource(url)

            fragment.exoPlayer.run{
                setMediaSource(mediaSource)
                addListener(fragment)
                prepare()
                setPlayWhenReady(true)
            }
        }
    }
}
