/*
 * Dagger factory that picks its result by switchId. With 0 it builds an ExoPlayer HTTP data source
 * factory tagged with the app's user agent; with any other value it returns the supplied
 * OGSessionDownloadManager after a null check.
 */
package app.di

import android.content.Context
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import life.ongo.android.app.downloads.OGSessionDownloadManager
import javax.inject.Provider
import dagger.internal.Preconditions

class SwitchingProviderUserAgent(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * With switchId 0 the provider must supply a Context. With any other id it must supply a
     * OGSessionDownloadManager.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val context = provider.get() as Context

                // The agent is the custom_scheme string followed by a fixed version suffix. Data
                // sources created by this factory send it as their User-Agent header.
                val userAgent = context.getString(R.string.custom_scheme) + "/v1.74.2 #1784"
                val factory = DefaultHttpDataSource.Factory()
                factory.setUserAgent(userAgent)
                return factory
            }
            else -> {
                val downloadManager = provider.get() as OGSessionDownloadManager
                Preconditions.checkNotNullFromProvides(downloadManager)
                return downloadManager
            }
        }
    }
}
