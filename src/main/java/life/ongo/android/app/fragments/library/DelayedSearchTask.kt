/*
 * A timer task that, when it fires, dispatches event 3 to an optional listener, moves the reset
 * dialog's view model forward or back unless the shared finished flag is set, then clears both
 * pending markers.
 */
package life.ongo.android.app.fragments.library

import notice.ResetNotice
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class DelayedSearchTask(private val listener: ResetNotice?, private val finished: Ref.BooleanRef, private val forward: Boolean, fragment: ProgramResetDialogFragment): TimerTask() {
    private val fragment = fragment

    override fun run() {
        listener?.dispatchEvent(3)
        if (!finished.element) {
            if (forward) {
                fragment.viewModel.goForward()
            } else {
                fragment.viewModel.goBack()
            }
        }
        fragment.viewModel.actionPending = false
        (fragment.listener as ProgramPreviewFragment).pendingReset = null
    }
}
