/*
 * Handles the V2 run tracker's buttons. clickType 0 flips between running and paused by sending a
 * transition broadcast chosen from the presenter's current state, and any other value finishes the
 * run. For a treadmill run, the finish path instead saves a member-entered distance, broadcasts
 * the treadmill update with the elapsed seconds, and navigates to the summary with the same
 * presenter. Each broadcast is limited to the app's own package.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.view.View
import life.ongo.android.app.managers.RunTrackerState
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.android.ui.input.OGSessionInput
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.utils.UnitConversionUtil

/**
 * @param clickType value of 0 toggles between running and paused, otherwise the run is finished
 */
class RunTrackerV2ClickListener(
    private val fragment: RunTrackerV2Fragment, private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val runState = fragment.viewModel.presenter?.runTrackerState
                // Any state other than Running, including a missing presenter, sends the running
                // transition.
                val intent = if (runState == RunTrackerState.Running) {
                    Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_PAUSED")
                } else {
                    Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING")
                }
                // With a null context the package is null, and the next line returns before
                // sending.
                intent.setPackage(fragment.context?.packageName)
                (fragment.context ?: return).sendBroadcast(intent)
            }
            else -> {
                // A treadmill run measures no distance: it is saved with the one the member gives,
                // paused, in the distance field (in the member's units), as the v1 treadmill's
                // figures screen hands it on, and Next waits until one is given.
                if (fragment.viewModel.runType == RunTrackerRunType.Treadmill) {
                    val presenter = fragment.viewModel.presenter ?: return
                    val given = fragment.requireView().findViewById<OGSessionInput>(R.id.runTrackerV2Distance).editText.text.toString()
                    // Dividing by the display value of one stored unit converts back to stored
                    // units: if one unit displayed as 2.0, an entry of 5 would store 2.5. Blank or
                    // unparseable text becomes 0.0, so the next line returns.
                    val distance = (given.toDoubleOrNull() ?: 0.0) / UnitConversionUtil.toDisplayDistance(1.0)
                    if (distance <= 0.0) return
                    // Set before the broadcast and the navigation, so both carry the entered
                    // distance.
                    presenter.distanceTraveled = distance
                    val save = Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_UPDATE_TREADMILL_ACTION")
                    save.putExtra("treadmillDuration", presenter.secondsElapsed)
                    save.putExtra("treadmillDistance", presenter.distanceTraveled)
                    // requireContext throws if the fragment is detached.
                    fragment.requireContext().sendBroadcast(save.setPackage(fragment.requireContext().packageName))
                    fragment.findNavController().safeNavigate(ActionRunTrackerV2FragmentToRunSummaryFragment2(presenter))
                    return
                }
                fragment.context?.let { context ->
                    val intent = Intent(
                        "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_FINISHED"
                    )
                    intent.setPackage(fragment.context?.packageName)
                    context.sendBroadcast(intent)
                }
            }
        }
    }
}
