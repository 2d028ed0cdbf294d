package life.ongo.android.app.utils

import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.z_2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import life.ongo.android.app.OGApplication
import x7.s_2
import y6.y0_2
import y7.c_2
import a6.j_2
import b1.h_2
import x5.i_2

object MediaSourceUtil {

    /**
     * Built on first use, so OGApplication.appContext must be set before any media source is created.
     */
    private val defaultDataSourceFactory: s_2 by lazy {
        s_2(OGApplication.appContext)
    }

    /**
     * When set, progressive sources read through it instead of the default factory; HLS sources
     * never use it.
     */
    var cache: c_2? = null

    /**
     * Builds fresh factories on every call, so each source gets its own extractor and error
     * policy.
     */
    fun createProgressiveMediaSource(url: String): y0_2 {
        val dataSourceFactory = cache ?: defaultDataSourceFactory

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .build()

        val extractorsFactory = z_2()

        val customLoadErrorHandlingPolicy = j_2()
        val mediaSourceFactory = h_2(
            customLoadErrorHandlingPolicy, 27
        )

        val drmSessionManager = i_2().b(mediaItem)

        return y0_2(
            mediaItem,
            dataSourceFactory,
            mediaSourceFactory,
            drmSessionManager,
            extractorsFactory,
            1048576
        )
    }

    /**
     * Always uses the default factory, even when the cache is set.
     */
    fun createHlsMediaSource(url: String): HlsMediaSource {
        val dataSourceFactory = defaultDataSourceFactory
        val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .build()
        return hlsMediaSourceFactory.createMediaSource(mediaItem)
    }
}
