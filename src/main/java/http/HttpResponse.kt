package http

/**
 *
 * Represents a response from making an HTTP call.
 *
 */

data class HttpResponse(
    /**
     * The status code of the HTTP response.
     */
    val status: Int,
    /**
     * The body of the response.
     */
    val body: Any?,
    /**
     * The body of the HTTP error, in case the request failed.
     */
    val errorBody: String?,

    val error: Throwable?)
