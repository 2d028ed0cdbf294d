/*
 * When invoked as a no-argument function, it calls dismissModal on the activity's
 * facebookMigrationViewModel.
 */
package life.ongo.android.app.activities

internal class FacebookMigrationDismissAction(private val activity: OGActivity) :  () -> Unit{
    override fun invoke() {
        activity.facebookMigrationViewModel.dismissModal()
    }
}
