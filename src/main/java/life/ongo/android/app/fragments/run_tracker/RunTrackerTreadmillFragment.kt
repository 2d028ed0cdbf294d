/*
 * Shows a treadmill run's progress and moves to the run info screen when the run completes.
 * onCreateView inflates the binding, sets the title to "00:00" and attaches the same click
 * listener class to three fabs. Every other member reads that lateinit binding, so none of them
 * may run before onCreateView. Each onPresenterUpdate switches the content panel by run state,
 * shows goal progress when no audio is loaded, and rewrites the title from the elapsed seconds.
 * setupUi and onResume each send an app broadcast, and onResume also records a screen view.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import app.ui.databinding.AbstractFabMenuBinding
import app.ui.databinding.IncludeAudioRunnerBinding

import java.util.Locale

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.sendAppBroadcast

class RunTrackerTreadmillFragment : BaseRunTrackerFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractFabMenuBinding

    override fun getBinding(): IncludeAudioRunnerBinding {
        // The !! throws NullPointerException if the inflated layout has no included binding.
        return binding.includedBinding!!
    }

    override fun getCountdownView(): AppCompatTextView {
        return binding.headerText
    }

    override fun setupUi() {
        val context = context
        if (context != null) {
            // The broadcast is sent only while the fragment is attached, because context is null
            // otherwise.
            context.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING")
        }
    }

    override fun onAudioLoaded() {
        binding.showFabs = false
    }

    override fun onPresenterUpdate(presenter: RunTrackerPresenter) {
        when (presenter.runTrackerState) {

            RunTrackerState.Running -> {
                // The check skips reassigning the panel on each Running update once child 1 is
                // already shown.
                if (binding.contentSwitcher.displayedChild != 1) {
                    binding.contentSwitcher.displayedChild = 1
                }
            }
            RunTrackerState.Complete -> {
                // The whole presenter is passed as the navigation argument to the run info screen.
                val action = RunTrackerTreadmillFragmentDirections.actionRunTrackerTreadmillFragmentToRunInfoFragment(presenter)
                this.findNavController().safeNavigate(action)
            }
            else -> {

                // Every state other than Running and Complete falls back to child 0.
                if (binding.contentSwitcher.displayedChild != 0) {
                    binding.contentSwitcher.displayedChild = 0
                }
            }
        }

        // Any negative goalPercentage skips this block, as does loaded audio; for example, 40 with
        // no audio sets count to 40.
        if (presenter.goalPercentage >= 0 && !hasAudio) {
            if (binding.actionsContainer.visibility == View.GONE) {
                binding.actionsContainer.visibility = View.VISIBLE
                // The subtitle is set only when the container goes from GONE to VISIBLE, so later
                // updates change only count and leave the description as it was first shown.
                binding.subtitle = presenter.goalDescription.uppercase(Locale.getDefault())
            }

            binding.count = presenter.goalPercentage
        }

        val system = UnitConversionUtil.currentSystem

        binding.title = UnitConversionUtil.formatPaceMinutes(presenter.secondsElapsed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_tracker_treadmill, container, false)
        binding.title = "00:00"

        // The indexes 0, 1 and 2 tell the shared listener class which fab was pressed.
        binding.secondaryFab.setOnClickListener(RunTrackerTreadmillClickListener(this, 0))
        binding.tertiaryFab.setOnClickListener(RunTrackerTreadmillClickListener(this, 1))
        binding.primaryFab.setOnClickListener(RunTrackerTreadmillClickListener(this, 2))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-treadmill", null)
        val context = context
        if (context != null) {
            // This broadcast is sent on every resume, not just the first one.
            context.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_CURRENT_RUN")
        }
    }

    companion object {

        const val TRANSITION_ID = 0
    }
}
