/*
 * Pairs each login outcome with the string resources for a dialog title and message, so callers
 * can show a dialog without switching on the code.
 */
package life.ongo.android.app.models.local.auth

import app.ongo.client.android.R

enum class OGLoginResponseCode(val titleStrRes: Int, val messageStrRes: Int) {
    /**
     * SUCCESS points both fields at an empty string resource.
     */
    SUCCESS(R.string.empty, R.string.empty),
    UNAUTHORIZED_PWD(R.string.onboarding_login_dialog_unauthorized_title, R.string.onboarding_login_dialog_unauthorized_message),
    /**
     * Password and code failures share the same texts. UNKNOWN_ERROR reuses the account-creation
     * error strings.
     */
    UNAUTHORIZED_CODE(R.string.onboarding_login_dialog_unauthorized_title, R.string.onboarding_login_dialog_unauthorized_message),
    UNKNOWN_ERROR(R.string.onboarding_create_account_dialog_error_title, R.string.onboarding_create_account_dialog_error_desc),
    OFFLINE(R.string.onboarding_login_dialog_offline_title, R.string.onboarding_login_dialog_offline_message)
}
