/*
 * Binds the autoplay-video switch to the "autoPlayVideos" boolean in the "community" preferences.
 * onSettingsChanged loads the stored value, defaulting to true, into the switch and attaches a
 * SettingsPreferenceChangeListener. saveSetting writes a changed value back and records an
 * analytics event with the new value.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker
import prefs.PrefsUtil
import java.io.Serializable

class DataUsageSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId() = R.xml.prefs_data_usage

    override fun shouldSaveOnChange() = false

    override fun onSettingsChanged() {
        // If the "autoPlay" preference is not in the inflated XML, let skips the whole block.
        findPreference<SwitchPreferenceCompat>("autoPlay")?.let {
            it.isChecked = PrefsUtil.getPrefs("community").getBoolean("autoPlayVideos", true)
            it.onPreferenceChangeListener = SettingsPreferenceChangeListener(this, 0)
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        when (key) {
            "autoPlay" -> {
                (value as? Boolean)?.let {
                    val editor = PrefsUtil.getPrefs("community").edit()
                    editor.putBoolean("autoPlayVideos", it)
                    // apply commits the edit to memory at once and writes it to disk
                    // asynchronously.
                    editor.apply()
                    AnalyticsTracker.trackEvent("settings-data-usage-toggle-autoplay-videos", mapOf("value" to it))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("data-usage-settings", null)
    }

    companion object
}
