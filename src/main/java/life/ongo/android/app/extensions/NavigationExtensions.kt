package life.ongo.android.app.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with [directions] only when the current destination holds its action. A second tap
 * that arrives after the first navigation already left the destination is ignored instead of
 * throwing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
