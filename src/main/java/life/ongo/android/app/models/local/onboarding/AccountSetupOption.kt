/*
 * One selectable account-setup option: display title, stored value, checked state.
 */
package life.ongo.android.app.models.local.onboarding

data class AccountSetupOption(val title: String, val value: String, val checked: Boolean)
