package life.ongo.android.app.fragments.settings

import android.widget.Toast
import androidx.preference.Preference

/**
 * Click listener of the settings' version entry: shows the app's version title ("<app name>
 * v<version> #<build>"). [kind] is the number the call site passes.
 */
class VersionPreferenceClickListener(
    private val fragment: OGSettingsFragment,
    private val versionTitle: String,
    private val kind: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        Toast.makeText(fragment.requireContext(), versionTitle, Toast.LENGTH_SHORT).show()
        return true
    }
}
