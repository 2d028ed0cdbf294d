package life.ongo.android.app.fragments.run_tracker

import android.view.View
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.sendAppBroadcast
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.viewmodels.RunTrackerState2

/**
 * clickType 0 picks treadmill. Every other value picks outdoor running and the map screen.
 */
class ChooseModeClickListener(val fragment: RunTrackerChooseModeFragment, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // As the v2 choice does: the run type goes to the state the screens and the service share,
        // and the activity asks for the location where needed and starts the service, which reads
        // the type when it is created (the broadcasts below reach only a service already running).
        (OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2).runType =
            if (clickType == BUTTON_TREADMILL) RunTrackerRunType.Treadmill else RunTrackerRunType.Running
        (fragment.activity as? RunTrackerActivity)?.requestLocationAndStart()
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
