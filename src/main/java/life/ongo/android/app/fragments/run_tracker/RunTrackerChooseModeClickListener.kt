/*
 * Maps a choose-mode button's index to a run type and hands it to the fragment's
 * onRunTypeSelected.
 */
package life.ongo.android.app.fragments.run_tracker

import android.view.View
import life.ongo.android.app.managers.RunTrackerRunType

class RunTrackerChooseModeClickListener(
    private val fragment: RunTrackerV2ChooseModeFragment,
    private val modeIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (modeIndex) {
            0 -> {
                fragment.onRunTypeSelected(RunTrackerRunType.Treadmill)
            }
            else -> {
                // Any index other than 0, including a negative one, selects Running.
                fragment.onRunTypeSelected(RunTrackerRunType.Running)
            }
        }
    }
}
