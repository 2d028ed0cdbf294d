package life.ongo.android.app.fragments.settings

import androidx.preference.Preference

/**
 * Preference change listener shared by the data usage, session and unit settings fragments;
 * [type] selects the fragment and the preference key the new value is saved under.
 */
internal class SettingsPreferenceChangeListener(
    private val fragment: BaseSettingsFragment,
    private val type: Int,
) : Preference.OnPreferenceChangeListener {

    /**
     * Unlike BaseSettingsFragment, this only saves. It does not call onSettingsChanged or persist,
     * and a null value throws. The cast fails if type does not match the fragment's class. Any
     * type other than 0 or 1 is treated as units.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (type) {
            0 -> (fragment as DataUsageSettingsFragment).saveSetting(newValue!!, "autoPlay")
            1 -> (fragment as SessionSettingsFragment).saveSetting(newValue!!, "ttsSession")
            else -> (fragment as UnitSettingsFragment).saveSetting(newValue!!, "unitSystem")
        }
        return true
    }
}
