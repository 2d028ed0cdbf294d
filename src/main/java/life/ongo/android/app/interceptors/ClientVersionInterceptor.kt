/*
 * Appends a User-Agent built from the app's custom_scheme string resource plus a fixed suffix to
 * each request; the string is resolved lazily on the first request and then reused.
 */
package life.ongo.android.app.interceptors

import android.content.Context

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientVersionInterceptor(context: Context) : Interceptor {
    private val userAgent: String by lazy {
        "${context.getString(R.string.custom_scheme)}/v1.74.2 #1784"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest = request.newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()
        return chain.proceed(newRequest)
    }
}
