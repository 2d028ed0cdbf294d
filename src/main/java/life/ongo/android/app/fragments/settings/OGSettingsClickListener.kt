/*
 * Handles clicks on two settings entries by an integer option: 0 opens a preview screen through a
 * deep-link URI on the fragment's NavController, and any other value logs the user out and
 * restarts the app at onboarding.
 */
package life.ongo.android.app.fragments.settings

import android.content.Intent
import android.net.Uri
import androidx.preference.Preference
import life.ongo.android.app.activities.OnboardingActivity
import life.ongo.android.app.managers.AnalyticsTracker
import prefs.PreferenceClickHandler
import androidx.navigation.fragment.findNavController

class OGSettingsClickListener(
    private val fragment: OGSettingsFragment,
    private val option: Int
) : PreferenceClickHandler {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (option) {
            0 -> {
                fragment.findNavController()
                    .navigate(Uri.parse("vendorapp://preview/tracks"))
            }
            else -> {
                AnalyticsTracker.trackEvent(
                    "settings-select-logout",
                    null
                )
                // logout() returns before onboarding is launched, so the new screen starts only
                // after this call has finished.
                fragment.preferencesHelper
                    .logout()

                val intent = Intent(fragment.context, OnboardingActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes every activity in the current task and makes
                // onboarding its root, so Back cannot return to the logged-in screens.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                fragment.startActivity(intent)
                fragment.activity?.finish()

            }
        }

        return true
    }

}
