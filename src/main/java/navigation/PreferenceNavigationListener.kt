package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import life.ongo.android.app.extensions.safeNavigate

/**
 * Opens the screen a settings entry leads to: a click on the preference [key] navigates the
 * fragment's controller along [directions]. [kind] is the number the call site passes.
 */
class PreferenceNavigationListener(
    private val fragment: Fragment,
    private val kind: Int,
    private val key: String,
    private val directions: NavDirections,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.findNavController().safeNavigate(directions)
        return true
    }
}
