/*
 * Lets the user pick the measurement system. The list shows the current system's enum name as both
 * its value and its summary, and a chosen value is applied through PrefsUtil and reported to
 * analytics.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.UnitConversionUtil
import java.io.Serializable
import prefs.PrefsUtil

class UnitSettingsFragment : BaseSettingsFragment() {

    companion object {}

    override fun getPreferencesResId() = R.xml.prefs_units
    override fun shouldSaveOnChange() = false
    override fun onSettingsChanged() {
        val mCurrentlySelectedUnitValue = UnitConversionUtil.currentSystem.name
        findPreference<ListPreference>("unitSystem")?.run {
            summary = mCurrentlySelectedUnitValue
            value = mCurrentlySelectedUnitValue
            onPreferenceChangeListener = SettingsPreferenceChangeListener(this@UnitSettingsFragment, 2)
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        // Non-string values are ignored. A string must match a UnitMeasurementSystem constant
        // name, such as "Imperial", or valueOf throws after the summary has already been updated.
        if (value !is String)
            return
        findPreference<Preference>("unitSystem")?.summary = value
        PrefsUtil.setUnit(UnitMeasurementSystem.valueOf(value))
        AnalyticsTracker.trackEvent("settings-units-change-system", mapOf("value" to value))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("unit-settings", null)
    }
}
