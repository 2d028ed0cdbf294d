package life.ongo.android.app.fragments.run_tracker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/** Where the run tracker's first screen goes: the outdoor run or the treadmill run. */
class RunTrackerChooseModeFragmentDirections private constructor() {
    companion object {
        fun actionRunTrackerChooseModeFragmentToRunTrackerMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_runTrackerChooseModeFragment_to_runTrackerMapFragment)

        fun actionRunTrackerChooseModeFragmentToRunTrackerTreadmillFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_runTrackerChooseModeFragment_to_runTrackerTreadmillFragment)
    }
}
