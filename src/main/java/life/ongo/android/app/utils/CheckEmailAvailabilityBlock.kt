/*
 * Asks the auth service whether an email can be used for signup, logging an analytics event first;
 * true needs the address to be both available and valid.
 */
package life.ongo.android.app.utils

import java.net.ConnectException

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.services.retrofit.AuthEmailBody
import logging.AppLogHolder

suspend fun AuthUtil.checkEmailAvailabilityBlock(email: String): Boolean {
    try {
        AnalyticsTracker.trackEvent("signup-email-check", mapOf("email" to email))
        val response = authService.checkEmailAvailability(AuthEmailBody(email))
        return response.isEmailAvailable && response.isValidEmail
    } catch (e: ConnectException) {
        // Connection failures are passed on to the caller
        throw e
    } catch (e: Exception) {
        // Other failures are logged and treated as unavailable.
        AppLogHolder.e()
        return false
    }
}
