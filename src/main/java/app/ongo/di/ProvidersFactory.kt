/*
 * Acts either as a Dagger factory or as a tagged logger, depending on which constructor filled its
 * three fields. As a factory, get() builds the HTTP client or the DAO from whatever its wrapped
 * Provider returns. The logging methods format their message with String.format and write it to
 * Android Log under the module tag, but only when shouldLog lets the requested level through.
 */
package app.ongo.di

import android.content.Context
import android.util.Log
import dagger.internal.Preconditions
import com.telvora.storage.OGDatabase
import com.segment.analytics.Analytics.LogLevel
import dagger.internal.Factory
import life.ongo.android.app.interceptors.ApiInterceptor
import life.ongo.android.app.interceptors.ClientVersionInterceptor
import app.network2.CommunityHeaderInterceptor
import okhttp3.OkHttpClient
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class ProvidersFactory : Factory<Any> {
    @JvmField val kind: Int
    @JvmField val module: Any?
    @JvmField val provider: Any?

    constructor(module: Any?, provider: Any?, kind: Int) {
        this.kind = kind
        this.module = module
        this.provider = provider
    }

    /**
     * In the logging form, kind is fixed at 0 and the name becomes the tag. The second argument
     * must be a LogLevel, because shouldLog casts it to one.
     */
    constructor(name: String, _aggregatorHandle: Any) {
        this.kind = 0
        this.module = name
        this.provider = _aggregatorHandle
    }

    fun debug(format: String, vararg args: Any?) {
        if (shouldLog(LogLevel.DEBUG)) {
            Log.d(module as String?, String.format(format, *args))
        }
    }

    fun error(e: Exception, format: String, vararg args: Any?) {
        if (shouldLog(LogLevel.INFO)) {
            Log.e(module as String?, String.format(format, *args), e)
        }
    }

    fun info(format: String, vararg args: Any?) {
        if (shouldLog(LogLevel.INFO)) {
            Log.i(module as String?, String.format(format, *args))
        }
    }

    // The configured level is kept in the provider slot.
    fun shouldLog(level: LogLevel): Boolean {
        // Compares enum positions: a call passes when the configured level is declared at or after
        // the requested level in LogLevel.
        return (provider as LogLevel).ordinal >= level.ordinal
    }

    fun verbose(format: String, vararg args: Any?) {
        if (shouldLog(LogLevel.VERBOSE)) {
            Log.v(module as String?, String.format(format, *args))
        }
    }

    // Kind 3 builds the HTTP client; any other kind supplies the DAO from the database.
    override fun get(): Any {
        return when (kind) {
            3 -> {
                val context = (this.provider as Provider<*>).get() as Context
                val applicationId = if ("com.example.client.android_tenant1" == "com.example.android.app") {
                    "com.example.client.android_tenant2"
                } else {
                    "com.example.client.android_tenant1"
                }

                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS

                // Connecting may take up to 15 seconds, and each read or write may wait up to 30.
                builder.connectTimeout(15L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, unit)
                // Application interceptors run in the order they are added, so each later one sees
                // the request as the earlier ones left it.
                builder.addInterceptor(ApiInterceptor())
                builder.addInterceptor(ApiInterceptor(applicationId))
                builder.addInterceptor(ClientVersionInterceptor(context))
                builder.addInterceptor(CommunityHeaderInterceptor(1))
                builder.addInterceptor(CommunityHeaderInterceptor(2))
                builder.addInterceptor(CommunityHeaderInterceptor(context))
                builder.build()
            }
            else -> {
                val db = (this.provider as Provider<*>).get() as OGDatabase
                val dao = db.trackDao()
                // Throws NullPointerException if trackDao returned null, so the graph never
                // receives a null DAO.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
        }
    }
}
