/*
 * Shows and stores the run-tracker audio settings in "appPrefs": a switch for start, pause and
 * resume announcements, and a list for the audio cue interval. Changes are not saved
 * automatically. Listeners route them to saveSetting, which tells the two settings apart by value
 * type. The interval labels are built from the current unit system, so they read in miles or
 * kilometres.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.managers.AnalyticsTracker
import java.io.Serializable

class RunTrackerSettingsFragment : BaseSettingsFragment() {

    companion object {}

    override fun getPreferencesResId() = R.xml.prefs_run_tracker
    override fun shouldSaveOnChange() = false
    override fun onSettingsChanged() {
        val mUnitFormatterSystem = disposables.currentUnitSystem()
        val mUnitString = getString(if (mUnitFormatterSystem == UnitMeasurementSystem.Imperial) R.string.settings_run_tracker_mi else R.string.settings_run_tracker_km)
        val mCueIntervalOff = getString(R.string.settings_run_tracker_cue_interval_off)
        val mCueIntervalHalf = getString(R.string.settings_run_tracker_cue_interval_half, mUnitString)
        val mCueIntervalFull = getString(R.string.settings_run_tracker_cue_interval_full, mUnitString)

        // The stored float is converted to Double and matched exactly to pick the summary. For
        // example, 0.5f becomes 0.5 and selects the half label, while any value other than 0.5 or
        // 1.0 shows off.
        val d = disposables.getPreferences("appPrefs").getFloat("audioCueInterval", 0f).toDouble()
        val summary = when (d) {
            0.5 -> mCueIntervalHalf
            1.0 -> mCueIntervalFull
            else -> mCueIntervalOff
        }

        findPreference<SwitchPreferenceCompat>("startPauseResume")?.run {
            isChecked = disposables.getPreferences("appPrefs").getBoolean("audioTtsStartPauseResume", true)
            onPreferenceChangeListener = RunTrackerPreferenceChangeListener(this@RunTrackerSettingsFragment, 0)
        }
        findPreference<ListPreference>("audioCueInterval")?.run {
            entries = arrayOf(mCueIntervalOff, mCueIntervalHalf, mCueIntervalFull)
            // Entry values are strings in the same order as the labels; saveSetting maps them back
            // to the floats 0, 0.5 and 1.
            entryValues = arrayOf("0", "0.5", "1")
            this.summary = summary
            onPreferenceChangeListener = RunTrackerPreferenceChangeListener(this@RunTrackerSettingsFragment, 1)
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        // Any Boolean is saved under the start/pause/resume key whatever key is passed, and any
        // String is treated as a cue interval choice.
        if (value is Boolean) {
            val booleanValue = value as Boolean
            disposables.getPreferences("appPrefs").edit().putBoolean("audioTtsStartPauseResume", booleanValue).apply()
        } else if (value is String) {
            val valueString = value as String
            val mUnitFormatterSystem = disposables.currentUnitSystem()
            val mUnitString = getString(if (mUnitFormatterSystem == UnitMeasurementSystem.Imperial) R.string.settings_run_tracker_mi else R.string.settings_run_tracker_km)
            val mCueIntervalOff = getString(R.string.settings_run_tracker_cue_interval_off)
            val mCueIntervalHalf = getString(R.string.settings_run_tracker_cue_interval_half, mUnitString)
            val mCueIntervalFull = getString(R.string.settings_run_tracker_cue_interval_full, mUnitString)
            val s = when (valueString) {
                "0" -> mCueIntervalOff
                "0.5" -> mCueIntervalHalf
                "1" -> mCueIntervalFull
                else -> mCueIntervalOff
            }
            findPreference<Preference>("audioCueInterval")?.summary = s

            // The choice is stored as a float so that onSettingsChanged can read it back. Unknown
            // strings become 0, which matches the off label.
            val f = when (valueString) {
                "0.5" -> 0.5f
                "1" -> 1f
                else -> 0f
            }
            disposables.getPreferences("appPrefs").edit().putFloat("audioCueInterval", f).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-settings", null)
    }
}
