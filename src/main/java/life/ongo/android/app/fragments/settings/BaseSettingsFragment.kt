/*
 * Base for the preference screens. onCreatePreferences fetches the sync manager, inflates the
 * subclass's preference resource and calls onSettingsChanged once so the screen reflects stored
 * values. Each accepted change runs saveSetting, then onSettingsChanged, then a background persist
 * if shouldSaveOnChange allows it. onViewCreated adjusts the host activity's toolbar and bottom
 * navigation.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.OGSyncManager
import prefs.PrefsUtil
import java.io.Serializable

abstract class BaseSettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener {

    val disposables = PrefsUtil()

    lateinit var settingsManager: OGSyncManager

    abstract fun getPreferencesResId(): Int

    abstract fun onSettingsChanged()

    abstract fun shouldSaveOnChange(): Boolean

    /**
     * Casting to Serializable makes the call resolve to the abstract overload; a value that is not
     * Serializable throws ClassCastException here.
     */
    open fun saveSetting(newValue: Any, preferenceKey: String) = saveSetting(newValue as Serializable, preferenceKey)

    /** Stores a changed value; the screens take it as the Serializable a preference holds. */
    abstract fun saveSetting(value: Serializable, key: String)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        settingsManager = OGApplication.ogComponent.managerProvider.get()
        setPreferencesFromResource(getPreferencesResId(), rootKey)
        onSettingsChanged()
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Returning false rejects a null value, so the preference keeps its old value and nothing
        // is saved.
        if (newValue == null) {
            return false
        }
        val preferenceKey = preference.key
        saveSetting(newValue, preferenceKey)
        onSettingsChanged()
        if (shouldSaveOnChange()) {
            // The persist runs on the Default dispatcher in the lifecycle scope, so it is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Default) {
                persistSettingAsync()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.let {
            it.setToolbarLogoVisible(false)
            it.setBottomNavigationVisible(true)
            it.setToolbarContainerVisible(true)
        }
    }
}
