/*
 * Builds ExoPlayer media sources from URL strings, sharing one lazily created default data source
 * factory. Calling init installs a cache-backed factory that later progressive sources use in
 * place of the default. Progressive sources created before init, and every HLS source, read only
 * through the default factory.
 */
package life.ongo.android.app.utils

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import life.ongo.android.app.OGApplication

object MediaSourceUtil {

    /**
     * Built on first use, so OGApplication.appContext must be set before any media source is created.
     */
    private val defaultDataSourceFactory: DefaultDataSource.Factory by lazy {
        DefaultDataSource.Factory(OGApplication.appContext)
    }

    /**
     * Stays null until init runs, and reassigning it affects only sources created afterwards.
     */
    var cache: CacheDataSource.Factory? = null

    /**
     * Makes progressive sources read through the download cache, so downloaded media plays from
     * it and anything else is fetched by the default factory.
     */
    fun init(downloadCache: Cache) {
        cache = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)
    }

    fun createProgressiveMediaSource(url: String): ProgressiveMediaSource {
        // Falls back to the uncached factory while init has not been called.
        val dataSourceFactory = cache ?: defaultDataSourceFactory

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .build()

        // A default extractors factory lets the container format be detected from the stream
        // itself.
        val extractorsFactory = DefaultExtractorsFactory()

        val customLoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(customLoadErrorHandlingPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(mediaItem)
    }

    fun createHlsMediaSource(url: String): HlsMediaSource {
        // HLS sources skip the cache even after init, so their data is always fetched through the
        // default factory.
        val dataSourceFactory = defaultDataSourceFactory
        val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .build()
        return hlsMediaSourceFactory.createMediaSource(mediaItem)
    }
}
