package life.ongo.android.app.utils

import life.ongo.android.app.extensions.update
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.models.local.auth.OGResultWrapper
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthLoginResponse
import logging.AppLogHolder

suspend fun AuthUtil.loginBlock(authLoginBody: AuthLoginBody): OGLoginResponseCode {
    try {
        // Show loading...
        AuthUtil.authState.update(OGAuthState.BUSY)

        // The result is checked below as Success, GenericError or anything else.
        val loginResponse = OGResultWrapper.call {
            this.loginWrappedResponse(authLoginBody)
        }

        // Check for a successful response...else display error
        if (loginResponse is OGResultWrapper.Success) {
            // Set response...
            val authLoginResponse = loginResponse.value as AuthLoginResponse

            // Runs before credentials are saved and before the state turns LOGGED_IN.
            onLoggedIn(authLoginResponse)

            // Store the credentials
            val responseEmail = authLoginBody.email
            val responseToken = authLoginResponse.token
            // A missing user is stored as an empty id.
            val responseUserId = authLoginResponse.user?.objectId ?: ""

            prefsUtil.saveCredentials(responseEmail, null, responseToken, responseUserId)

            trackEvent("user-login")

            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_IN)

            // Show success...
            return OGLoginResponseCode.SUCCESS

            // Check for error response code (error)
        } else if (loginResponse is OGResultWrapper.GenericError) {
            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

            // Change UI to show error
            return OGLoginResponseCode.UNAUTHORIZED_PWD

            // Check for unknown error
        } else {
            // Hide loading...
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
