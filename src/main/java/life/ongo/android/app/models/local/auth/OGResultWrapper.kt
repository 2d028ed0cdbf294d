/*
 * Turns a suspending API call into a Success, GenericError or NetworkError value, so callers
 * branch on the result type instead of catching exceptions. Nothing escapes call(), because every
 * throwable is mapped to one of the two error types.
 */
package life.ongo.android.app.models.local.auth

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

sealed class OGResultWrapper<out T> {
    data class Success<out T>(val value: T) : OGResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: Error? = null) : OGResultWrapper<Nothing>()
    object NetworkError : OGResultWrapper<Nothing>()

    companion object {
        suspend fun <T> call(apiCall: suspend () -> T): OGResultWrapper<T> {
            // The call always runs on Dispatchers.IO, whichever dispatcher the caller is on.
            return withContext(Dispatchers.IO) {
                try {
                    Success(apiCall.invoke())
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is IOException -> NetworkError
                        is HttpException -> {
                            // For example, a 404 response gives GenericError(404, Error(message)),
                            // where the message may be null.
                            val code = throwable.code()
                            val errorResponse = Error(throwable.response()?.message())
                            GenericError(code, errorResponse)
                        }
                        else -> {
                            // Any throwable that is not an IOException or HttpException ends up
                            // here, and neither a code nor an error is kept.
                            GenericError(null, null)
                        }
                    }
                }
            }
        }

    }
}
