package life.ongo.android.app.fragments.run_tracker

import android.view.View

/**
 * clickType 0 picks treadmill. Every other value picks outdoor running and the map screen.
 */
class ChooseModeClickListener(val fragment: RunTrackerChooseModeFragment, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            BUTTON_TREADMILL -> {
                // The run type is broadcast before navigating. When the fragment is detached the
                // broadcast is skipped, but navigation still runs.
                fragment.context?.let {
                    androidx.work.impl.e0_2.w("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_TREADMILL_TYPE", it)
                }
                androidx.work.impl.model.f_2.l0(
                    androidx.mediarouter.app.o0_2.i(fragment),
                    RunTrackerChooseModeFragmentDirections.actionRunTrackerChooseModeFragmentToRunTrackerTreadmillFragment()
                )
            }

            else -> {
                fragment.context?.let {
                    androidx.work.impl.e0_2.w("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_RUNNING_TYPE", it)
                }
                androidx.work.impl.model.f_2.l0(
                    androidx.mediarouter.app.o0_2.i(fragment),
                    RunTrackerChooseModeFragmentDirections.actionRunTrackerChooseModeFragmentToRunTrackerMapFragment()
                )
            }
        }
    }

    companion object {
        private const val BUTTON_TREADMILL = 0
    }

}
