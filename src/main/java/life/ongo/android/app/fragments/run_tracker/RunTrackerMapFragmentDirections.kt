package life.ongo.android.app.fragments.run_tracker

import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

/** Where the outdoor run goes: its finished run to the run's summary. */
class RunTrackerMapFragmentDirections private constructor() {
    companion object {
        fun actionRunTrackerMapFragmentToRunTrackerFinishFragment(presenter: RunTrackerPresenter) =
            ActionRunTrackerMapFragmentToRunSummaryFragment(presenter)
    }
}
