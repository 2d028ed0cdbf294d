/*
 * Lets the user choose a run type and then opens the V2 run tracker. onCreateView gets the shared
 * RunTrackerState2 from the application component's provider and wires two buttons to the same
 * listener class. onRunTypeSelected stores the type, sets running, asks the hosting activity to
 * start and navigates on. onStart moves on at once when the view model already holds a type other
 * than None, so the chooser is skipped after a type has been picked.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.RunTrackerV2ChooseModeBinding as y_2
import life.ongo.android.app.extensions.safeNavigate

import com.google.android.material.button.MaterialButton

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.viewmodels.RunTrackerState2

class RunTrackerV2ChooseModeFragment : Fragment() {

    private lateinit var binding: y_2
    private lateinit var viewModel: RunTrackerState2

    fun onRunTypeSelected(runType: RunTrackerRunType) {
        viewModel.runType = runType
        // The type and running flag are set before the activity is asked to start, so the start
        // request runs with them already set.
        viewModel.running = true
        (activity as? RunTrackerActivity)?.requestLocationAndStart()

        val action = RunTrackerV2ChooseModeFragmentDirections.actionRunTrackerV2ChooseModeFragmentToRunTrackerV2Fragment()
        findNavController().safeNavigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws ClassCastException if the provider returns another type.
        viewModel = OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2
        binding = y_2.i(layoutInflater, container)


        (binding.c as ConstraintLayout).setBackgroundColor(-16777216)

        (binding.d as AppCompatImageView).setImageResource(2131230996)
        (binding.f as MaterialButton).setOnClickListener(RunTrackerChooseModeClickListener(this, 0))
        (binding.g as MaterialButton).setOnClickListener(RunTrackerChooseModeClickListener(this, 1))

        return binding.c as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()

        // Enum entries are singletons, so this identity check acts like !=; onStart reads
        // viewModel, which onCreateView assigns earlier in the lifecycle.
        if (viewModel.runType !== RunTrackerRunType.None) {

            val action = RunTrackerV2ChooseModeFragmentDirections.actionRunTrackerV2ChooseModeFragmentToRunTrackerV2Fragment()
            findNavController().safeNavigate(action)
        }
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
