/*
 * Shows the run tracker's mode choice. It inflates the layout and labels it with the distance unit
 * of the current measurement system. Each of the two options gets its own ChooseModeClickListener,
 * told apart by index 0 or 1. The screen title is set only when the host is a RunTrackerActivity.
 */
package life.ongo.android.app.fragments.run_tracker

import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import app.ui.databinding.RunTrackerChooseModeBinding
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.extensions.setScreenTitle

class RunTrackerChooseModeFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater : android.view.LayoutInflater,
        container : android.view.ViewGroup?,
        savedInstanceState : android.os.Bundle?
    ) : android.view.View? {

        val binding = DataBindingUtil.inflate<RunTrackerChooseModeBinding>(
            inflater, app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.layout.fragment_run_tracker_choose_mode,
            container,
            false
        )

        // The when covers both measurement systems, so the label is always one of these two words.
        val modeLabel = when (UnitConversionUtil.currentSystem) {
            UnitMeasurementSystem.Imperial -> "Miles"
            UnitMeasurementSystem.Metric -> "Kilometers"
        }

        binding.label = modeLabel

        // The binding names the treadmill option statsLabel and the outdoor option mapViewLabel.
        binding.statsLabel.setOnClickListener(ChooseModeClickListener(this, 0))

        binding.mapViewLabel.setOnClickListener(ChooseModeClickListener(this, 1))

        // Set the title on the host activity
        val activity = activity
        // Any other host activity leaves its title unchanged.
        if (activity is RunTrackerActivity) {
            activity.setScreenTitle(requireContext(), R.string.run_tracker_title)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view each time the fragment resumes, not only on first display.
        AnalyticsTracker.trackScreen("run-tracker-choose-mode", null)
    }


}
