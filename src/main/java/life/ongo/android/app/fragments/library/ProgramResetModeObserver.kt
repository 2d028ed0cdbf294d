/*
 * Applies an active flag to the reset option fragment's layout by reading the dimension resource
 * chosen by the flag and writing it straight into the leave mode's LinearLayout params. The cast
 * means that layout must sit in a LinearLayout.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import android.widget.LinearLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * Shows the restart mode only while inactive and sets the top margin of the leave mode.
 */
private class ProgramResetModeObserver(private val fragment: ProgramResetOptionFragment) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        val binding = fragment.binding
        // takeUnless yields null when active, so the elvis turns that into GONE.
        binding.restartModeLayout.visibility = View.VISIBLE.takeUnless { isActive } ?: View.GONE
        // An active flag picks program_reset_mode_margin; otherwise takeIf yields null and the
        // small margin is used.
        val dimensionId = R.dimen.program_reset_mode_margin.takeIf { isActive } ?: R.dimen.program_reset_mode_small_margin
        val leaveModeDimension = fragment.binding.root.context.resources.getDimensionPixelSize(dimensionId)
        (binding.leaveModeLayout.layoutParams as LinearLayout.LayoutParams).topMargin = leaveModeDimension
    }
}
