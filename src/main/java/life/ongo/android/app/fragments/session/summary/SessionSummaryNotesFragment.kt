/*
 * Lets the user edit a free-text note for the current session summary, capped at 400 characters.
 * On creation it takes a SessionSummaryViewModel from the application component and prefills the
 * field from the summary's health data note. It keeps a remaining-characters counter in step
 * through the TextWatcher callbacks. Back presses go through a dispatcher callback that asks for
 * confirmation when the text differs from what was loaded. The save button hands off to
 * SummaryActionClickListener, which stores the text in the view model and navigates up.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.SessionNotesBaseBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

class SessionSummaryNotesFragment : Fragment(), TextWatcher {
    /**
     * These are public so SummaryActionClickListener can read the text field and the view model.
     * Both are set only in onCreateView, so reading them earlier throws.
     */
    lateinit var binding: SessionNotesBaseBinding
    lateinit var viewModel: SessionSummaryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val ogComponent = OGApplication.ogComponent
        viewModel = ogComponent.sessionSummaryViewModelProvider.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_summary_notes, container, false)

        // Prefill the existing notes
        val sessionSummaryState: SessionSummaryState? = viewModel.summaryLiveData.value
        // A null anywhere in this chain, or blank text, leaves the field empty.
        val existingNotes: String? = sessionSummaryState?.healthData?.content?.note
        existingNotes?.let {
            if (it.isNotBlank()) {
                binding.sessionSummaryNotesEditText.setText(it)
            }
        }
        // The watcher is attached after the prefill, so that setText does not reach
        // afterTextChanged. That is why the counter is set by hand just below.
        binding.sessionSummaryNotesEditText.addTextChangedListener(this)
        // For example, a 150-character prefill shows 250.
        binding.charCountIndicator.text =
            (MAX_CHARACTER_COUNT - binding.sessionSummaryNotesEditText.length()).toString()

        // The callback is bound to viewLifecycleOwner, so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            val currentNotes = binding.sessionSummaryNotesEditText.text.toString()
            // Because && binds tighter than ||, this reads as (both blank) or (unchanged). Only
            // those cases leave without a prompt. Adding text to an empty note, or clearing an
            // existing one, shows the dialog.
            val hasExistingNotes = !(currentNotes.isBlank() &&
                                    existingNotes.isNullOrBlank() ||
                                    currentNotes == existingNotes)
            if (hasExistingNotes) {
                AlertDialog.Builder(binding.root.context)
                    .setTitle(R.string.session_summary_notes_exit_title)
                    .setMessage(R.string.session_summary_notes_exit_body)
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .setPositiveButton(R.string.session_summary_notes_exit_cta) { _, _ ->
                        findNavController().navigateUp()
                    }.show()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.saveButton.setOnClickListener(
            SummaryActionClickListener(
                this@SessionSummaryNotesFragment, SummaryActionClickListener.ActionType.SAVE_BUTTON))

        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so the same unsaved-changes check
        // runs.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val noteText = binding.sessionSummaryNotesEditText.text.toString()
        // Text over 400 characters is cut back. The setText call re-enters this callback, which
        // then finds the length in range and only updates the counter.
        if (noteText.length > MAX_CHARACTER_COUNT) {
            binding.sessionSummaryNotesEditText.setText(noteText.substring(0, MAX_CHARACTER_COUNT))
        }
        // For example, 400 characters, including text truncated from 410, shows 0.
        val charCount = MAX_CHARACTER_COUNT - binding.sessionSummaryNotesEditText.editableText.length
        binding.charCountIndicator.text = charCount.toString()
    }

    companion object {
        const val MAX_CHARACTER_COUNT = 400
    }
}
