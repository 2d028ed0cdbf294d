package app.di

import android.content.Context
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import cache.CacheEvictor
import cache.DownloadCache
import com.devcycle.sdk.android.model.DevCycleUser
import com.devcycle.sdk.android.model.PopulatedUser
import java.io.File
import media.DatabaseProvider
import prefs.PrefsUtil
import app.provider.Provider

class SwitchingProviderDevCycle(
    val module: AppModule,
    val contextProvider: Provider<*>,
    val prefsProvider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * With switchId 0, the second provider must supply PrefsUtil. With any other id, it must
     * supply DatabaseProvider, otherwise the casts fail.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val context = contextProvider.get() as Context
                val prefs = prefsProvider.get() as PrefsUtil
                // Only an exact string match selects the production key. Any other API URL uses
                // the dev key.
                val isProd = prefs.getApiUrl() == "https://api.vendor.example"
                val sdkKey = if (isProd) R.string.devcycle_prod_key else R.string.devcycle_dev_key

                val builder = com.devcycle.sdk.android.api.i_2.b_2()
                builder.a = context
                builder.h = DevCycleUser.builder().build()
                val key = context.getString(sdkKey)
                builder.b = key
                // require throws IllegalArgumentException, so a missing or empty key stops
                // construction here.
                require(builder.a != null) { "Context must be set" }
                require(key != null && key != "") { "SDK key must be set" }
                require(builder.h != null) { "User must be set" }
                // Registers the configured logger when logging is enabled
                if (builder.d.value > 0) {
                    val logger = builder.e
                    // The shared logger must not be registered into its own list.
                    require(logger !== com.devcycle.sdk.android.util.c_2.a) { "Cannot start DevCycleLogger into itself." }
                    val loggers = com.devcycle.sdk.android.util.c_2.b
                    synchronized(loggers) {
                        loggers.add(logger)
                        com.devcycle.sdk.android.util.c_2.c =
                            loggers.toArray(arrayOfNulls<com.devcycle.sdk.android.util.c_2.b_2>(0))
                    }
                }
                val generatedId = com.devcycle.sdk.android.util.a(builder.a!!).a()
                // Relies on builder.a and builder.h, which the require checks above guarantee are
                // non-null.
                builder.c = PopulatedUser.`fromUserParam$android_client_sdk_release`(builder.h!!, builder.a!!, generatedId)

                return com.devcycle.sdk.android.api.i_2(builder.a!!, builder.b!!, builder.c!!, builder.f, builder.g)
            }
            else -> {
                val context = contextProvider.get() as Context
                val databaseProvider = prefsProvider.get() as DatabaseProvider
                // Downloads are kept under cacheDir/media_downloads.
                return DownloadCache(File(context.cacheDir, "media_downloads"), CacheEvictor(), databaseProvider)
            }
        }
    }
}
