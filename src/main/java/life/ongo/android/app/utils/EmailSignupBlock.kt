/*
 * Sends an email signup request and returns true whenever the call does not throw; the reply
 * itself is ignored.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.services.retrofit.AuthSignupBody
import logging.AppLogHolder

suspend fun AuthUtil.emailSignupBlock(signupBody: AuthSignupBody): Boolean {
    try {
        authService.emailSignup(signupBody)
        return true
    } catch (e: Exception) {
        AppLogHolder.e()
    }
    return false
}
