package life.ongo.android.app.utils

import life.ongo.android.app.extensions.update
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.services.retrofit.EmailLoginBody
import logging.AppLogHolder

suspend fun AuthUtil.emailLoginBlock(emailLoginBody: EmailLoginBody): OGLoginResponseCode {
    try {
        // Show loading...
        AuthUtil.authState.update(OGAuthState.BUSY)

        // Built before the request so the success and invalid-code events carry the same community
        // property.
        val community = "community" to OGApplication.appContext.getString(R.string.community_uuid)
        val props = mapOf(community)

        // Failure codes come back as a response here, not as exceptions; they are mapped below.
        val emailLoginResponse = authService.exchangeCodeForToken(emailLoginBody)

        // Check for a successful response...else display error
        if (emailLoginResponse.isSuccessful) {
            // Set response...
            val authLoginResponse = emailLoginResponse.body()!!

            // Runs before credentials are saved. A null body throws at the line above and is
            // reported as OFFLINE by the catch.
            onLoggedIn(authLoginResponse)

            // Store the token
            val responseToken = authLoginResponse.token
            // A missing user is stored as an empty id rather than skipping the save.
            val responseUserId = authLoginResponse.user?.objectId ?: ""

            // This flow has no email in hand, so the stored email is null.
            prefsUtil.saveCredentials(null, null, responseToken, responseUserId)

            trackEvent("user-login")

            AnalyticsTracker.trackEvent("email_login_code_successful", props)

            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_IN)

            // Show success...
            return OGLoginResponseCode.SUCCESS
        }

        // Check for 401 response code (unauthorized)
        if (emailLoginResponse.code() == 401) {
            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

            // 401 means a wrong code (UNAUTHORIZED_CODE). 403 maps to UNKNOWN_ERROR. Every other
            // failure code is reported as OFFLINE.
            AnalyticsTracker.trackEvent("email_login_invalid_code_entered", props)

            // Show error...
            return OGLoginResponseCode.UNAUTHORIZED_CODE

            // Check for 403 response code (error)
        } else if (emailLoginResponse.code() == 403) {
            // Hide loading...
            AuthUtil.authState.update(OGAuthState.LOGGED_OUT)

            // Change UI to show error
            return OGLoginResponseCode.UNKNOWN_ERROR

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
