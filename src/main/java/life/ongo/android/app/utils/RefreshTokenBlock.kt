package life.ongo.android.app.utils

import life.ongo.android.app.extensions.update
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import logging.AppLogHolder

suspend fun AuthUtil.refreshTokenBlock(): OGLoginResponseCode {
    // Show loading...
    AuthUtil.authState.update(OGAuthState.BUSY)

    try {
        // Sets BUSY before the try, so the state changes even if the request throws at once.
        val refreshResponse = authService.refreshAuthToken()

        // Check for a successful response...else display error
        if (refreshResponse.isSuccessful) {
            // Set response...
            val authLoginResponse = refreshResponse.body()!!

            onLoggedIn(authLoginResponse)

            // Store the credentials
            val responseEmail = authLoginResponse.user?.email
            val responseToken = authLoginResponse.token
            val responseUserId = authLoginResponse.user?.objectId ?: ""

            // The empty-id fallback on the line above means a missing user still overwrites the
            // stored credentials.
            prefsUtil.saveCredentials(responseEmail, null, responseToken, responseUserId)

            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_IN)

            // Show success...
            return OGLoginResponseCode.SUCCESS
        } else {
            // Hide loading
            AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

            // Change UI to show error
            return OGLoginResponseCode.OFFLINE
        }

        // If there is an exception...
    } catch (e: Exception) {
        AppLogHolder.e()

        // Hide loading
        AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

        // Change UI to show error
        return OGLoginResponseCode.OFFLINE
    }
}
