/*
 * Acts as an OkHttp interceptor whose behaviour is picked by the mode integer. Mode 0 forwards
 * requests untouched, mode 1 adds a community identifier header, and any other value turns a
 * Multipart marker header into a multipart Content-Type. Each path casts the chain to
 * RealInterceptorChain and calls proceed once. Because mode is a var, changing it switches the
 * path for later requests.
 */
package app.network2

import android.content.Context

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import okhttp3.internal.http.RealInterceptorChain

import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGCommunityManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommunityHeaderInterceptor(
        var mode:Int
) : Interceptor {

    // Passes the request on unchanged.
    private fun permissions(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val response: Response = realChain.proceed(realChain.request())
        return response
    }

    private fun multipart(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()
        var finalRequest = request
        // Requests without a "Multipart" header proceed as received, without a rebuild.
        if (request.header("Multipart") != null) {
            val builder = request.newBuilder()
            // addHeader appends instead of replacing, so any Content-Type already on the request
            // is kept alongside this one.
            builder.addHeader("Content-Type", "multipart/form-data")
            builder.removeHeader("Multipart")
            finalRequest = builder.build()
        }
        return realChain.proceed(finalRequest)
    }

    private fun header(chain: Interceptor.Chain): Response {
        val community = OGCommunityManager.community
        // Prefers the current community's identifier and falls back to the bundled string resource
        // when no community is set, so the header is always added.
        val identifier = community?.identifier ?: OGApplication.appContext.getString(R.string.community_identifier)
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()
        val builder = request.newBuilder()
        builder.addHeader("Ongo-Community-Identifier", identifier)
        return realChain.proceed(builder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response = when(mode) {
        0 -> permissions(chain)
        1 -> header(chain)
        else -> multipart(chain)
    }

    // The mode argument is not used; this always selects mode 0.
    constructor(context: Context, mode: Int) : this(0)
    constructor(context: Context) : this(context, 0)
}
