/*
 * Changes the signed-in user's password and, on a 204 reply, saves the stored credentials again
 * with the current email and token.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.services.retrofit.ChangePasswordBody
import logging.AppLogHolder

suspend fun AuthUtil.changePasswordBlock(changePasswordBody: ChangePasswordBody): Boolean {
    // Any missing id, email or token returns false before a network call is made.
    val id = AuthUtil.userId ?: return false
    val user = AuthUtil.currentUser
    val email = user?.email ?: return false
    val token = AuthUtil.authToken ?: return false

    try {
        val response = authService.changePassword(id, changePasswordBody)
        if (response.code() == 204) {
            prefsUtil.saveCredentials(email, null, token, AuthUtil.userId ?: "")
            return true
        }
        return false
    } catch (e: Exception) {
        AppLogHolder.e()
    }
    return false
}
