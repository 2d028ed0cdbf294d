package logging

import android.util.Log

/**
 * The app's logging facade. Callers reach it as AppLogHolder itself or through the accessors
 * below, and write to android.util.Log. Many calls pass no arguments.
 */
object AppLogHolder {
    private const val TAG = "OnGo"

    @get:JvmName("getErrorReporterAccessor")
    val ErrorReporter: AppLogHolder get() = this
    val errorReporter: AppLogHolder get() = this
    val logger: AppLogHolder get() = this
    val log: AppLogHolder get() = this
    val instance: AppLogHolder get() = this

    fun e(error: Throwable? = null) {
        Log.e(TAG, error?.message ?: "error", error)
    }

    fun e(message: () -> Any?) {
        Log.e(TAG, message().toString())
    }

    fun error(error: Throwable? = null) = e(error)

    fun logError(error: Throwable? = null) = e(error)

    fun logE(error: Throwable? = null) = e(error)

    fun logException(error: Throwable) = e(error)

    fun postException(error: Throwable) = e(error)

    fun report(error: Throwable? = null) = e(error)

    fun log(message: Any? = null) {
        Log.d(TAG, message.toString())
    }

    fun b(message: Any? = null) = log(message)

    fun debug(message: Any? = null) = log(message)

    fun i(message: Any? = null) {
        Log.i(TAG, message.toString())
    }

    fun info(message: Any? = null) = i(message)

    fun logInfo(message: Any? = null) = i(message)

    fun h(message: Any? = null) = i(message)

    fun w(message: Any? = null) {
        Log.w(TAG, message.toString())
    }

    fun warn(message: Any? = null) = w(message)

    fun y(message: Any? = null) = w(message)
}
