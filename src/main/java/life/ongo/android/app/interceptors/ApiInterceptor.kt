/*
 * One OkHttp interceptor class carries three behaviours, and the constructor used fixes which one
 * runs. Mode 0 adds a bearer token unless the request carries a No-Authentication marker header.
 * Mode 1 adds a client-identifier header. Mode 2 fills in standard request headers and cookies
 * from a CookieJar, stores response cookies back into the jar, and transparently gunzips responses
 * when it asked for gzip itself. Each branch ends in chain.proceed, so where this sits in the
 * chain decides which headers later interceptors see.
 */
package life.ongo.android.app.interceptors

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader

import okio.GzipSource
import okio.buffer

import life.ongo.android.app.utils.AuthUtil
import prefs.PrefsUtil

/**
 * The mode picks the behaviour and fixes the payload type: 0 holds PrefsUtil, 1 a String and 2
 * a CookieJar. The casts in intercept rely on the constructors keeping that pairing.
 */
class ApiInterceptor private constructor(mode: Int, private val payload: Any) : Interceptor {
    /**
     * Assigned in init from the constructor argument; intercept treats any value other than 0 or 1
     * as the bridge mode.
     */
    private val mode: Int

    /**
     * Main Interceptor - Intercepts requests and attaches the Auth Header
     */
    constructor() : this(0, PrefsUtil())

    /**
     * Client ID Interceptor - Intercepts requests and attaches the client identifier header
     * @param clientId The client identifier to send
     */
    constructor(clientId: String) : this(1, clientId)

    /**
     * Bridge Interceptor - Adds the standard request headers and cookies and handles transparent gzip
     *
     * @param cookieJar Cookie jar used to load and store cookies
     */
    constructor(cookieJar: CookieJar) : this(2, cookieJar)

    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                var request = chain.request()
                // The marker header is a per-request opt-out: with it no token is added, and the
                // else branch strips every copy so the server never receives it.
                if (request.header("No-Authentication") == null) {
                    // The in-memory AuthUtil.authToken wins; the "token" entry of the "auth"
                    // preferences is read only when it is null.
                    val token = AuthUtil.authToken
                        ?: run {
                            val authPrefs = (payload as PrefsUtil).getPreferences("auth")
                            authPrefs.getString("token", null)
                        }
                    val newRequest: Request = request.newBuilder()
                        .addHeader("Authorization", "Bearer $token")
                        .build()
                    request = newRequest
                } else {
                    val headers = request.headers.newBuilder().removeAll("No-Authentication").build()
                    request = request.newBuilder().headers(headers).build()
                }
                return chain.proceed(request)
            }
            1 -> {
                val original: Request = chain.request()
                // addHeader appends, so an identifier already on the request is kept alongside
                // this one.
                val request: Request = original.newBuilder()
                    .addHeader("Ongo-Client-Identifier", payload as String)
                    .build()
                return chain.proceed(request)
            }
            else -> {
                val userRequest: Request = chain.request()
                val requestBuilder: Request.Builder = userRequest.newBuilder()
                val body: RequestBody? = userRequest.body
                if (body != null) {
                    val contentType: MediaType? = body.contentType()
                    if (contentType != null) {
                        requestBuilder.header("Content-Type", contentType.toString())
                    }
                    val contentLength = body.contentLength()
                    // For example, a known length of 42 gives Content-Length: 42 with no
                    // Transfer-Encoding, while -1 (unknown length) switches to chunked and drops
                    // Content-Length.
                    if (contentLength != -1L) {
                        requestBuilder.header("Content-Length", contentLength.toString())
                        requestBuilder.removeHeader("Transfer-Encoding")
                    } else {
                        requestBuilder.header("Transfer-Encoding", "chunked")
                        requestBuilder.removeHeader("Content-Length")
                    }
                }
                if (userRequest.header("Host") == null) {
                    requestBuilder.header("Host", userRequest.url.toHostHeader(false))
                }
                if (userRequest.header("Connection") == null) {
                    requestBuilder.header("Connection", "Keep-Alive")
                }

                // If we add an "Accept-Encoding: gzip" header field we're responsible for also
                // decompressing the transfer stream.
                var transparentGzip = false
                // A Range request is left alone because a byte range cut from a compressed stream
                // cannot be gunzipped on its own.
                if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
                    transparentGzip = true
                    requestBuilder.header("Accept-Encoding", "gzip")
                }
                val cookieJar: CookieJar = payload as CookieJar
                val cookies: List<Cookie> = cookieJar.loadForRequest(userRequest.url)
                // Cookies are joined as "a=1; b=2"; an empty jar result leaves any caller-set
                // Cookie header unchanged.
                if (!cookies.isEmpty()) {
                    val cookieHeader = StringBuilder()
                    var i = 0
                    val size = cookies.size
                    while (i < size) {
                        if (i > 0) {
                            cookieHeader.append("; ")
                        }
                        val cookie = cookies[i]
                        cookieHeader.append(cookie.name).append('=').append(cookie.value)
                        i++
                    }
                    requestBuilder.header("Cookie", cookieHeader.toString())
                }
                if (userRequest.header("User-Agent") == null) {
                    requestBuilder.header("User-Agent", "okhttp/4.9.3")
                }
                val userResponse: Response = chain.proceed(requestBuilder.build())
                // Set-Cookie headers from the response are parsed and handed to the same jar that
                // supplied the request cookies.
                cookieJar.receiveHeaders(userRequest.url, userResponse.headers)
                val responseBuilder: Response.Builder = userResponse.newBuilder()
                    .request(userRequest)
                // Decompression happens only when this interceptor itself asked for gzip, the
                // server answered with gzip, and the response actually promises a body.
                if (!transparentGzip || !"gzip".equals(userResponse.header("Content-Encoding"), ignoreCase = true) || !userResponse.promisesBody()
                ) {
                    return responseBuilder.build()
                }
                val responseBody: ResponseBody = userResponse.body ?: return responseBuilder.build()
                val gzipSource = GzipSource(responseBody.source())
                // Both removed headers describe the compressed bytes, so they would be wrong for
                // the inflated body, whose length is given as -1 (unknown).
                val strippedHeaders: Headers = userResponse.headers.newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build()
                responseBuilder.headers(strippedHeaders)
                responseBuilder.body(
                    RealResponseBody(
                        userResponse.header("Content-Type"),
                        -1L,
                        gzipSource.buffer()
                    )
                )
                return responseBuilder.build()
            }
        }
    }

    init {
        this.mode = mode
    }
}
