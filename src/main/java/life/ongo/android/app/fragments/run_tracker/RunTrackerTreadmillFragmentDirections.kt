package life.ongo.android.app.fragments.run_tracker

import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

/** Where the treadmill run goes: its finished run to the input of its figures. */
class RunTrackerTreadmillFragmentDirections private constructor() {
    companion object {
        fun actionRunTrackerTreadmillFragmentToRunInfoFragment(presenter: RunTrackerPresenter) =
            ActionRunTrackerTreadmillFragmentToRunTrackerTreadmillInputFragment(presenter)
    }
}
