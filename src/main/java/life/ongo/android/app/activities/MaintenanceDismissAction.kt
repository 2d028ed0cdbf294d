/*
 * When invoked as a no-argument function, it calls dismissModal on the activity's
 * maintenanceModeViewModel.
 */
package life.ongo.android.app.activities

internal class MaintenanceDismissAction(private val activity: OGActivity) : () -> Unit {
    override fun invoke() {
        activity.maintenanceModeViewModel.dismissModal()
    }
}
