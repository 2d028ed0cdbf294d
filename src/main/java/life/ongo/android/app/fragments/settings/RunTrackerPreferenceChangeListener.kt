package life.ongo.android.app.fragments.settings

import androidx.preference.Preference

/**
 * Preference change listener of [RunTrackerSettingsFragment]; [type] selects the preference key
 * the new value is saved under.
 */
public class RunTrackerPreferenceChangeListener(
    private val fragment: RunTrackerSettingsFragment,
    private val type: Int,
) : Preference.OnPreferenceChangeListener {

    /**
     * Saves only, without calling onSettingsChanged or persisting. Any type other than 0 saves the
     * audio cue interval. A null value throws instead of being rejected.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (type) {
            0 -> fragment.saveSetting(newValue!!, "startPauseResume")
            else -> fragment.saveSetting(newValue!!, "audioCueInterval")
        }
        return true
    }
}
