package life.ongo.android.app.fragments.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.OGNavDirection

/** The directions the developer settings screen navigates by. */
object MiscDeveloperSettings {

    fun actionDeveloperSettingsFragmentToPaymentFragment(direction: OGNavDirection?, context: String?, overrideTabBar: Boolean): NavDirections =
        Direction(R.id.action_developerSettingsFragment_to_paymentFragment2, Bundle().apply {
            putParcelable("direction", direction)
            putString("context", context)
            putBoolean("overrideTabBar", overrideTabBar)
        })

    fun actionDeveloperSettingsFragmentToMotivationFragment(notificationId: String): NavDirections =
        Direction(R.id.action_developerSettingsFragment_to_motivationFragment, Bundle().apply { putString("notificationId", notificationId) })

    fun actionDeveloperSettingsFragmentToSystemMaintenenceFragment(): NavDirections =
        Direction(R.id.action_developerSettingsFragment_to_systemMaintenanceFragment, Bundle())

    fun actionDeveloperSettingsFragmentToDebugSessionFragment(): NavDirections =
        Direction(R.id.action_developerSettingsFragment_to_debugSessionFragment, Bundle())

    fun actionDeveloperSettingsFragmentToCelebrationPreviewFragment(screen: String): NavDirections =
        Direction(R.id.action_developerSettingsFragment_to_celebrationPreviewFragment, Bundle().apply { putString("screen", screen) })

    private class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections
}

/** A notification the developer settings preview on the motivation screen, by its id. */
class DeveloperSampleNotification(val id: String)

val snackbarNotification1 = DeveloperSampleNotification("snackbar-notification-1")
val snackbarNotification3 = DeveloperSampleNotification("snackbar-notification-3")
val snackbarNotification4 = DeveloperSampleNotification("snackbar-notification-4")
