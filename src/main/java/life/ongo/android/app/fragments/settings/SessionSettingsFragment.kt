/*
 * Binds the "ttsSession" switch to the "audioTtsSession" flag in "appPrefs", which defaults to on.
 * Because automatic saving is off, changes are written through saveSetting when the change
 * listener passes them on.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker
import java.io.Serializable

class SessionSettingsFragment : BaseSettingsFragment() {

    companion object {}

    override fun getPreferencesResId() = R.xml.prefs_session
    override fun shouldSaveOnChange() = false
    override fun onSettingsChanged() {
        findPreference<SwitchPreferenceCompat>("ttsSession")?.run {
            isChecked = disposables.getPreferences("appPrefs").getBoolean("audioTtsSession", true)
            onPreferenceChangeListener = SettingsPreferenceChangeListener(this@SessionSettingsFragment, 1)
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        // Only the "ttsSession" key is handled, and its value must be a Boolean or the cast
        // throws.
        if (key == "ttsSession") {
            val booleanValue = value as Boolean
            disposables.getPreferences("appPrefs").edit().putBoolean("audioTtsSession", booleanValue).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("session-settings", null)
    }
}
