/*
 * Shows a question with a list of options and a next button for one choice node of an immersive
 * session. onCreateView inflates the layout and builds the binding, which onResume and onStart
 * then read, so both need it set first. onStart picks where the question and options come from. It
 * uses the single-choice view model if set, else the multiple-choice one, else the fragment
 * arguments as a text checklist. The same order sets the ChoiceStrategy given to
 * ChoiceNodeAdapter. It then re-registers the selection observers on the view lifecycle, and the
 * next button calls advance() on immersiveSession.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.model.Option
import com.telvora.session.features.immersive_session.adapters.ChoiceNodeAdapter
import com.telvora.session.features.immersive_session.adapters.ChoiceStrategy
import com.telvora.session.viewmodel.MultipleChoiceNodeViewModel
import com.telvora.session.viewmodel.SingleChoiceNodeViewModel
import layoutbinding.FragmentChoiceBinding

class ChoiceNodeFragment : ImmersiveSessionBaseFragment() {
    /**
     * Assigned only in onCreateView when all three views are found; being lateinit, reading it
     * before that throws.
     */
    lateinit var binding: FragmentChoiceBinding

    /**
     * When both view models are set, onStart gives this one priority for question, options and
     * strategy; when neither is set, the fragment arguments are used.
     */
    @JvmField
    var singleChoiceViewModel: SingleChoiceNodeViewModel? = null
    @JvmField
    var multipleChoiceViewModel: MultipleChoiceNodeViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_choice, null, false)
        val choiceNodeNext = view.findViewById<AppCompatImageButton>(R.id.choiceNodeNext)
        val choiceNodeQuestion = view.findViewById<AppCompatTextView>(R.id.choiceNodeQuestion)
        val choiceNodeRecyclerView = view.findViewById<RecyclerView>(R.id.choiceNodeRecyclerView)

        // All three views are required; if one is missing, the method throws at once instead of
        // returning with binding unset.
        if (choiceNodeNext != null && choiceNodeQuestion != null && choiceNodeRecyclerView != null) {
            // the binding class is shared between layouts; 17 selects this layout
            binding = FragmentChoiceBinding(
                view as ConstraintLayout,
                choiceNodeNext,
                choiceNodeQuestion,
                choiceNodeRecyclerView,
                17
            )
            return binding.root
        } else {
            // Checks run in the same order as the condition above, so the first missing view is
            // named. For example, if the question and the list are both missing, only
            // choiceNodeQuestion is reported.
            val missingId = if (choiceNodeNext == null) {
                R.id.choiceNodeNext
            } else if (choiceNodeQuestion == null) {
                R.id.choiceNodeQuestion
            } else {
                R.id.choiceNodeRecyclerView
            }
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        missingId
                    )
                }"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the multiple-choice node id when there is no single-choice model or its
        // node is null.
        val nodeId = singleChoiceViewModel?.node?.id ?: multipleChoiceViewModel?.node?.id
        // The button is tinted here only for a completed node and is not reset in this method.
        if (nodeId != null && immersiveSession?.isCompleted(nodeId) == true) tintNextButton(binding.choiceNodeNext)
    }

    override fun onStart() {
        super.onStart()
        // A view model that is set but has a null node gives an empty question; it does not fall
        // through to the arguments.
        val question: String = when {
            singleChoiceViewModel != null -> singleChoiceViewModel?.node?.question
            multipleChoiceViewModel != null -> multipleChoiceViewModel?.node?.question
            else -> arguments?.getString("choiceQuestion")
        } ?: ""
        val strategy: ChoiceStrategy = when {
            singleChoiceViewModel != null -> ChoiceStrategy.SINGLE_CHOICE
            multipleChoiceViewModel != null -> ChoiceStrategy.MULTIPLE_CHOICE
            else -> ChoiceStrategy.TEXT_CHECKLIST
        }
        binding.choiceNodeQuestion.text = question

        // Hidden for single choice, shown for multiple choice and for the checklist.
        binding.choiceNodeNext.visibility =
            if (strategy == ChoiceStrategy.SINGLE_CHOICE) View.GONE else View.VISIBLE

        // Disabled again on every onStart, so an enabled state does not carry over a stop and
        // restart.
        binding.choiceNodeNext.isEnabled = false

        // For the checklist, the parcelable array from the arguments is filtered down to Option
        // items; a missing array leaves options null.
        val options = when {
            singleChoiceViewModel != null -> singleChoiceViewModel?.node?.options
            multipleChoiceViewModel != null -> multipleChoiceViewModel?.node?.options
            else -> arguments?.getParcelableArray("choiceOptions")?.filterIsInstance<Option>()
        }

        // With null options no adapter is built, and the list gets a null adapter, so it shows no
        // rows.
        val adapter = options?.let {
            ChoiceNodeAdapter(
                options = it, strategy = strategy,
                onChoiceSelectedListener = ChoiceNodeFragmentOnStartAdapter1(strategy, this, it)
            )
        }

        binding.choiceNodeRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }

        binding.choiceNodeNext.setOnClickListener {
            nextSessionContent()
        }

        // Both observers are built every time, with 0 or 1 telling ChoiceObserver which source it
        // serves; only the one matching the strategy is registered below.
        val selectedObserver = ChoiceObserver(adapter, fragment = this, 0)
        val selectedOptionsDataObserver = ChoiceObserver(adapter, fragment = this, 1)
        // Removing earlier observers first keeps repeated onStart calls from stacking a second
        // observer on the same LiveData.
        singleChoiceViewModel?.selected?.removeObservers(viewLifecycleOwner)
        multipleChoiceViewModel?.selectedOptionsData?.removeObservers(viewLifecycleOwner)

        // The checklist strategy registers no observer.
        when {
            strategy == ChoiceStrategy.SINGLE_CHOICE -> singleChoiceViewModel?.selected?.observe(
                viewLifecycleOwner,
                selectedObserver
            )
            strategy == ChoiceStrategy.MULTIPLE_CHOICE -> multipleChoiceViewModel?.selectedOptionsData?.observe(
                viewLifecycleOwner,
                selectedOptionsDataObserver
            )
        }
    }

    /** The next button: the checklist or the options chosen are done with, and the session moves on. */
    private fun nextSessionContent() {
        // Does nothing when immersiveSession is null.
        immersiveSession?.advance()
    }

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
}
