/*
 * Handles the treadmill input screen's buttons. clickType 0 and 1 open a PickerDialog seeded from
 * the fragment's pending or selected pair and route the picked value back through a fragment
 * callback. Any other value commits treadmillDuration and treadmillDistance to the presenter from
 * the navigation arguments, broadcasts them as a treadmill update, and navigates back to the
 * treadmill screen.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.view.View
import life.ongo.android.app.view.PickerDialog
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

/**
 * @param clickType values 0 and 1 open a picker dialog, otherwise the entered values are saved
 */
class TreadmillInputClickListener(
    private val fragment: TreadmillInputFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val intCurrentMile = fragment.pendingTime.first
                val intCurrentMileToDisplay = fragment.pendingTime.second

                // Mode 0 is paired with setDisplayedDistance, so the picker's result updates the
                // distance shown.
                PickerDialog(
                    context = fragment.requireContext(),
                    major = intCurrentMile,
                    minor = intCurrentMileToDisplay,
                    mode = 0,
                ).apply {
                    owner = fragment::setDisplayedDistance
                    show()
                }
            }
            1 -> {
                val intCurrentMile = fragment.selectedTime.first
                val intCurrentMileToDisplay = fragment.selectedTime.second

                // Mode 1 reports back to setDisplayedTime and is seeded from selectedTime.
                PickerDialog(
                    context = fragment.requireContext(),
                    major = intCurrentMile,
                    minor = intCurrentMileToDisplay,
                    mode = 1,
                ).apply {
                    owner = fragment::setDisplayedTime
                    show()
                }
            }
            else -> {
                val presenter = fragment.args.presenter
                // The presenter is updated before the directions are built, so the treadmill
                // screen receives the entered figures.
                presenter.secondsElapsed = fragment.treadmillDuration
                presenter.distanceTraveled = fragment.treadmillDistance
                val intent = Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_UPDATE_TREADMILL_ACTION")
                intent.putExtra("treadmillDuration", fragment.treadmillDuration)
                intent.putExtra("treadmillDistance", fragment.treadmillDistance)
                // Nothing is broadcast if the fragment is detached, but navigation still runs.
                fragment.context?.sendBroadcast(intent)
                val directions = TreadmillInputFragmentDirections
                    .actionRunTrackerTreadmillInputFragmentToRunTrackerTreadmillFragment(presenter)
                fragment.findNavController().safeNavigate(directions)
            }
        }
    }
}
