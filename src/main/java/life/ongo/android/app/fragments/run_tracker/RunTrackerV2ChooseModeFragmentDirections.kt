package life.ongo.android.app.fragments.run_tracker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/** Where the v2 run tracker's choice of run type goes: the run. */
class RunTrackerV2ChooseModeFragmentDirections private constructor() {
    companion object {
        fun actionRunTrackerV2ChooseModeFragmentToRunTrackerV2Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_runTrackerV2ChooseModeFragment_to_runTrackerV2Fragment)
    }
}
