package life.ongo.android.app.fragments.run_tracker

import android.view.View
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.sendAppBroadcast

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
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_TREADMILL_TYPE")
                }
                fragment.findNavController().safeNavigate(RunTrackerChooseModeFragmentDirections.actionRunTrackerChooseModeFragmentToRunTrackerTreadmillFragment())
            }

            else -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_RUNNING_TYPE")
                }
                fragment.findNavController().safeNavigate(RunTrackerChooseModeFragmentDirections.actionRunTrackerChooseModeFragmentToRunTrackerMapFragment())
            }
        }
    }

    companion object {
        private const val BUTTON_TREADMILL = 0
    }

}
