package life.ongo.android.app.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/** The profile tab's navigation (Safe Args' directions class). */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)
    }
}
