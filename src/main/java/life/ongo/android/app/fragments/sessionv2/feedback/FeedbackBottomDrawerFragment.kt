/*
 * Shows a bottom sheet that gathers session feedback: a thumbs choice, optional time and
 * difficulty reasons, and email text, sent for the session id passed in its arguments. The thumbs
 * choice lives in the view model's loadingState. ThumbsCheckedListener writes it, the observer
 * here uses it to reveal the form, and submitFeedback reads it back when sending. The view model
 * is fetched in onCreateDialog, which runs before onCreateView and onViewCreated use it. Every
 * dismissal clears loadingState and errorState.
 */
package life.ongo.android.app.fragments.sessionv2.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import androidx.core.view.WindowCompat

import life.ongo.android.app.OGApplication

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as h_2

import app.ui.databinding.RadioFormBinding
import life.ongo.android.app.extensions.update
import androidx.fragment.app.DialogFragment

class FeedbackBottomDrawerFragment : h_2() {

    lateinit var viewModel: SessionFeedbackViewModel

    lateinit var binding: RadioFormBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the provider yields a SessionFeedbackViewModel. The style must be set
        // before super.onCreateDialog builds the dialog, or it would not apply.
        viewModel = OGApplication.ogComponent.feedbackViewModelProvider.get() as SessionFeedbackViewModel
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetModal)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_bottom_drawer, container, false)
        // From API 30 the window draws edge to edge and handles insets itself, while older
        // versions resize for the keyboard and go fullscreen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        } else {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val viewModel = viewModel
        viewModel.loadingState.update(null)
        viewModel.errorState.update(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null means no choice yet, so the form keeps its layout. True hides the optional group
        // and false shows it, each with its own message.
        viewModel.loadingState.observe(viewLifecycleOwner) { isThumbsUp ->
            if (isThumbsUp == null) {
                return@observe
            }
            else if (isThumbsUp == true) {
                binding.optionalGroup.visibility = View.GONE
                binding.formContainer.visibility = View.VISIBLE
                binding.messageText.text = context?.resources?.getText(R.string.feedback_we_re_glad_you_enjoyed_it)
            }
            else if (isThumbsUp == false){
                binding.optionalGroup.visibility = View.VISIBLE
                binding.formContainer.visibility = View.VISIBLE
                binding.messageText.text = context?.resources?.getText(R.string.feedback_what_went_wrong)
            }
        }

        // configure thumbs up / down behavior
        binding.secondRadioGroup.setOnCheckedChangeListener(ThumbsCheckedListener(this))

        // configure optional forms spacing to bring edittext into view
        // when keyboard is opened
        binding.emailField.setOnFocusChangeListener(BottomSpaceFocusListener(binding))

        binding.submitButton.setOnClickListener {
            submitFeedback(binding, this)
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        fun submitFeedback(binding: RadioFormBinding, fragment: FeedbackBottomDrawerFragment) {
             // An unchecked group reports -1, which matches no id and yields null. For example,
             // with only Too Hard checked, the difficulty reason is "Too Hard" and the time reason
             // is null.
             val thumbsDownDifficultyReason = binding.firstRadioGroup.checkedRadioButtonId.let {
                 when (it) {
                     R.id.radioTooEasy -> "Too Easy"
                     R.id.radioTooHard -> "Too Hard"
                     else -> null
                 }
             }

            val thumbsDownTimeReason = binding.thirdRadioGroup.checkedRadioButtonId.let {
                when (it) {
                    R.id.radioTooLong -> "Too Long"
                    R.id.radioTooShort -> "Too Short"
                    else -> null
                }
            }

            // Without a session id argument nothing is sent, though the sheet still closes below.
            // The thumbs value sent is whatever loadingState holds, which may be null.
            fragment.arguments?.getString("Arg: Session Id")?.let { sessionId ->
                val thumbsUp = fragment.viewModel.loadingState.value
                // An empty field gives an empty string, not null.
                val emailText = binding.emailField.text.toString()

                fragment.viewModel.sendFeedback(
                    sessionId,
                    thumbsUp,
                    thumbsDownTimeReason,
                    thumbsDownDifficultyReason,
                    emailText
                )
            }

            // Dismissal leads to onDismiss, which clears the thumbs state only after it has been
            // read above.
            fragment.dismiss()
        }
    }
}
