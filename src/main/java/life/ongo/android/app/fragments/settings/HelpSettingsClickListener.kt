/*
 * Handles clicks on help settings entries by an integer option: 0 and 1 each record an analytics
 * event and open a fixed page from the fragment, and every other value opens support through the
 * fragment's repository.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.Preference
import life.ongo.android.app.managers.AnalyticsTracker
import prefs.PreferenceClickHandler
import life.ongo.android.app.extensions.openUrl

class HelpSettingsClickListener(
    private val fragment: HelpSettingsFragment,
    private val option: Int
) : PreferenceClickHandler {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (option) {
            0 -> {
                AnalyticsTracker.trackEvent(
                    "settings-select-termsOfUse",
                    null
                )
                fragment.openUrl("https://api.vendor.example/tos")
            }
            1 -> {
                AnalyticsTracker.trackEvent(
                    "settings-select-privacyPolicy",
                    null
                )
                fragment.openUrl("https://api.vendor.example/privacy")
            }
            else -> {
                val activity = fragment.activity
                // fragment.activity is passed as is and can be null once the fragment is detached
                // from its activity.
                fragment.supportRepository.openSupport(activity)
            }
        }
        return true
    }

}
