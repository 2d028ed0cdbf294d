/*
 * Requests a password reset for an email; true whenever the request does not throw, false after
 * logging any exception.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.services.retrofit.AuthEmailBody
import logging.AppLogHolder

suspend fun AuthUtil.resetPasswordBlock(email: String): Boolean {
    try {
        authService.resetPassword(AuthEmailBody(email))
        return true
    } catch (e: Exception) {
        AppLogHolder.e()
    }
    return false
}
