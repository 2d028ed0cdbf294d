package life.ongo.android.app.fragments.run_tracker

import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

/** Where the treadmill run's figures go once saved: the run's summary. */
class TreadmillInputFragmentDirections private constructor() {
    companion object {
        fun actionRunTrackerTreadmillInputFragmentToRunTrackerTreadmillFragment(presenter: RunTrackerPresenter) =
            ActionRunTrackerTreadmillInputFragmentToRunSummaryFragment(presenter)
    }
}
