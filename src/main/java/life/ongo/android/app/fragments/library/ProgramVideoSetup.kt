package life.ongo.android.app.fragments.library

import b1.y0_2
import life.ongo.android.app.utils.MediaSourceUtil

class ProgramVideoSetup(private val fragment: ProgramVideoFragment) : y0_2() {
    override fun a() {
        val videoUrl= fragment.navArgs.value.urlVideo

        // Without a video URL nothing is prepared or played.
        videoUrl?.let { url ->
            val mediaSource = MediaSourceUtil.createHlsMediaSource(url)

            fragment.exoPlayer.run{
                J(mediaSource)
                M(fragment)
                G(true)
            }
        }
    }
}
