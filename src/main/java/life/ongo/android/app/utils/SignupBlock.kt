/*
 * Signs a user up and logs them in: sets auth state to BUSY, calls the signup service, passes the
 * reply to onLoggedIn, saves credentials and ends in LOGGED_IN.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.extensions.update
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.services.retrofit.AuthSignupBody
import logging.AppLogHolder

suspend fun AuthUtil.signupBlock(signupBody: AuthSignupBody): Boolean {
    try {
        // Show loading...
        AuthUtil.authState.update(OGAuthState.BUSY)

        val authSignupResponse = authService.signup(signupBody)

        onLoggedIn(authSignupResponse)

        // Store the credentials
        val responseEmail = signupBody.email
        val responseToken = authSignupResponse.token
        // A missing user object stores an empty user id instead of failing.
        val responseUserId = authSignupResponse.user?.objectId ?: ""

        prefsUtil.saveCredentials(responseEmail, null, responseToken, responseUserId)

        trackEvent("user-signup")

        // Hide loading...
        AuthUtil.authState.update(OGAuthState.LOGGED_IN)

        // Show success...
        return true
    } catch (e: Exception) {
        // Any step that throws, saving and tracking included, resets state to LOGGED_OUT instead
        // of leaving it BUSY.
        AppLogHolder.e()

        // Hide loading
        AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

        // Change UI to show error
        return false
    }
}
