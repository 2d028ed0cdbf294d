package app.di

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import dagger.internal.Factory
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * Supplies ExoPlayer's download manager: downloads are recorded in the media database, written to
 * the download cache and fetched over HTTP with the app's user agent.
 */
class DownloadManagerFactory<T>(
    val module: AppModule,
    val contextProvider: Provider<*>,
    val databaseProvider: Provider<*>,
    val cacheProvider: Provider<*>,
    val dataSourceFactoryProvider: Provider<*>
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = DownloadManager(
        contextProvider.get() as Context,
        databaseProvider.get() as DatabaseProvider,
        cacheProvider.get() as Cache,
        dataSourceFactoryProvider.get() as DefaultHttpDataSource.Factory,
        Executors.newFixedThreadPool(6)
    )
}
