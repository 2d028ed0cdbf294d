package app.di

import android.content.Context
import androidx.work.impl.e0_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.crypto.tink.internal.v_2
import http.DataSourceFactory
import life.ongo.android.app.downloads.OGSessionDownloadManager
import app.provider.Provider

class SwitchingProviderUserAgent(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.b_2<Any> {

    /**
     * With switchId 0 the provider must supply a Context. With any other id it must supply a
     * OGSessionDownloadManager.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val context = provider.get() as Context

                // The user agent joins the custom_scheme string with a fixed suffix.
                val userAgent = e0_2.k(context.getString(R.string.custom_scheme), "/v1.74.2 #1784")
                val factory = DataSourceFactory()
                factory.userAgent = userAgent
                return factory
            }
            else -> {
                val downloadManager = provider.get() as OGSessionDownloadManager
                v_2.d(downloadManager)
                return downloadManager
            }
        }
    }
}
