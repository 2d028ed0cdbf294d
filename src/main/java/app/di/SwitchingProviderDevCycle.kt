/*
 * Dagger factory with two providers that builds either a DevCycle feature flag client or an
 * ExoPlayer media cache, chosen by switchId. With 0 the second provider must yield PrefsUtil, and
 * its API URL picks the production or development SDK key. With any other value the same provider
 * must yield a DatabaseProvider, which holds the cache index.
 */
package app.di

import android.content.Context
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.devcycle.sdk.android.api.DevCycleClient
import com.devcycle.sdk.android.model.DevCycleUser
import java.io.File
import com.google.android.exoplayer2.database.DatabaseProvider
import prefs.PrefsUtil
import javax.inject.Provider

class SwitchingProviderDevCycle(
    val module: AppModule,
    val contextProvider: Provider<*>,
    val prefsProvider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        when (switchId) {
            0 -> {
                val context = contextProvider.get() as Context
                val prefs = prefsProvider.get() as PrefsUtil
                // Only an exact string match counts as production. Any other URL, even one that
                // differs only by a trailing slash, falls to the dev key.
                val isProd = prefs.getApiUrl() == "https://api.vendor.example"
                val sdkKey = if (isProd) R.string.devcycle_prod_key else R.string.devcycle_dev_key

                val key = context.getString(sdkKey)
                // build throws IllegalArgumentException, so a missing or empty key stops
                // construction here.
                return DevCycleClient.builder()
                    .withContext(context)
                    .withSDKKey(key)
                    .withUser(DevCycleUser.builder().build())
                    .build()
            }
            else -> {
                val context = contextProvider.get() as Context
                val databaseProvider = prefsProvider.get() as DatabaseProvider
                // NoOpCacheEvictor never removes entries, so the folder grows until content is
                // deleted. ExoPlayer throws IllegalStateException if a second SimpleCache opens
                // this folder while the first is live.
                return SimpleCache(File(context.cacheDir, "media_downloads"), NoOpCacheEvictor(), databaseProvider)
            }
        }
    }
}
