/*
 * Invoking this calls the wrapped fragment's setupUi.
 */
package life.ongo.android.app.fragments.run_tracker

internal class StartCountdownAction(private val fragment: BaseRunTrackerFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.setupUi()
    }
}
