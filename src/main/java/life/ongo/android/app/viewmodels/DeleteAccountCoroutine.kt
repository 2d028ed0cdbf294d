/*
 * Asks the auth service to delete the account for an email and passes the outcome to the view
 * model.
 */
package life.ongo.android.app.viewmodels

import logging.AppLogHolder
import life.ongo.android.app.services.retrofit.ContactEmailBody

/**
 * Coroutine implementation of [SettingDeleteAccountViewModel.deleteAccount].
 */
internal suspend fun SettingDeleteAccountViewModel.performDeleteAccount(email: String) {
    try {
        val result = authService.deleteAccount(
            ContactEmailBody(email)
        )
        setDeleteAccountResult(result.isSuccessful)
    } catch (e: Exception) {
        // A thrown exception is reported as a failed deletion, then logged.
        setDeleteAccountResult(false)
        AppLogHolder.ErrorReporter.e(e)
    }
}
