/*
 * Confirms either restarting a completed program or leaving an unfinished one, chosen by the view
 * model's isCompleted flag. The confirming button dismisses the dialog, clears the cached
 * preview's progress, sets progressResetLiveData to true and shows an undo snackbar. A Timer then
 * runs restartProgram or leaveProgram after 5000 ms unless the undo flag was set. The message body
 * is built in onCreateView and shared with the click listeners through an ObjectRef. When the
 * listener is a ProgramPreviewFragment, it is given the pending task so that undo can cancel it.
 */
package life.ongo.android.app.fragments.library

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.DialogActionsBinding
import com.google.android.material.snackbar.Snackbar
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.viewmodels.ProgramPreviewViewModel
import program.preview.ProgramPreviewFlags
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.fill

class ProgramResetDialogFragment(val listener: LibraryMarkerZ? = null) : DialogFragment() {

    lateinit var binding: DialogActionsBinding
    lateinit var viewModel: ProgramPreviewViewModel

    /**
     * A dim amount of 0.05 leaves the screen behind the dialog almost undimmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.05f)
        return dialog
    }

    /**
     * Both buttons dismiss the dialog. Only the button that confirms in the current mode shows the
     * snackbar and starts the reset: label 0 when isCompleted, label 1 otherwise. The body ref is
     * read at click time, after onCreateView has filled it.
     */
    inner class MessageClickListener(
        private val isCompleted: Boolean,
        private val body: Ref.ObjectRef<SpannableStringBuilder>,
        private val actionLabel: Int,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (actionLabel) {
                0 -> {
                    dialog?.dismiss()
                    if (isCompleted) showToastSnackBar(body.element, isCompleted)
                }

                1 -> {
                    dialog?.dismiss()
                    if (!isCompleted) showToastSnackBar(body.element, isCompleted)
                }
            }
        }
    }

    // Runs when the undo snackbar has timed out without being undone.
    inner class DelayedResetTask(
        private val snackBar: Snackbar?,
        private val isUndone: Ref.BooleanRef,
        private val isCompleted: Boolean
    ) : TimerTask() {

        override fun run() {
            // Runs on the Timer's own thread. isUndone is handed to the snackbar's undo action,
            // and once it is true the task does nothing.
            if (isUndone.element) return
            if (isCompleted) {
                viewModel.restartProgram()
            } else {
                viewModel.leaveProgram()
            }
        }
    }

    /**
     * The preview is changed and published before the snackbar shows, so the screen reflects the
     * reset at once, while the real restart or leave waits for the timer.
     */
    private fun showToastSnackBar(snackMessage:SpannableStringBuilder, isCompleted: Boolean){
        val programPreviewLiveData = viewModel.programPreviewLiveData
        // Mutates the cached preview in place. When there is no value, programPreview is null, and
        // that null is what is passed to update.
        val programPreview = programPreviewLiveData.value?.apply {
            completedSessions = emptyList()
            swipeIndex = 0
            // A restarted program gets ProgramPreviewFlags(true), and a left one gets the default
            // flags.
            flags = if (isCompleted){
                ProgramPreviewFlags(true)
            } else ProgramPreviewFlags()
        }
        viewModel.progressResetLiveData.update(true)
        programPreviewLiveData.update(programPreview)
        val isUndone = Ref.BooleanRef()
        viewModel.isFavorite = true
        // Null when the host is not an OGActivity. Then there is no undo, but the timer below
        // still runs the reset.
        val snackBar = (activity as? OGActivity)?.let {
            // The 5000 passed here equals the timer delay below.
            it.showSnackbar(R.id.ogActivityTop, SpannableString(snackMessage), true, SnackbarIcon.CHECK, getString(R.string.undo), 5000, true) {
                (listener as? ProgramPreviewFragment)?.pendingResetTask?.cancel()
                ProgramResetUndoAction(isUndone, this).invoke()
            }
        }

        // A new Timer is created for each confirmation, and its task runs once, 5000 ms later.
        with(Timer()) {
            val dismissDialogSnackBarTimer = DelayedResetTask(snackBar, isUndone, isCompleted)
            schedule(dismissDialogSnackBarTimer, 5000L)
            // Stored so the undo callback can cancel it through pendingResetTask. A dialog the
            // fragment manager recreated has no listener; its undo still skips the task by isUndone.
            if (snackBar != null) {
                (listener as? ProgramPreviewFragment)?.pendingResetTask = dismissDialogSnackBarTimer
            }
        }
    }
    /**
     * All four arguments are string resource ids.
     */
    private fun setDialogTexts(title: Int, subTitle: Int, primaryButton: Int, secondaryButton: Int) {
        binding.titleText.setText(title)
        binding.subtitleText.setText(subTitle)
        binding.primaryButton.setText(primaryButton)
        binding.secondaryButton.setText(secondaryButton)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            OGApplication.ogComponent.catalogViewModelFactory.get() as ProgramPreviewViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_program_reset,
            container,
            false
        )
        val viewModelIsCompleted = viewModel.isCompleted
        val dialogContext = binding.root.context
        val backgroundColor = dialogContext.getColor(R.color.og_background_elevation_3)
        // An 8 dp corner radius, converted to pixels, for the window background.
        val cornersRadius = dpToPx(8f, dialogContext)
        dialog?.window?.setBackgroundDrawable(GradientDrawable().apply {
            this.fill(backgroundColor, cornersRadius)
        })
        val programTitleColor = dialogContext.getColor(R.color.og_text_dark_on_light)

        val body = Ref.ObjectRef<SpannableStringBuilder>()
        val title = viewModel.programPreviewLiveData.value?.track?.title
        // Pick whichever text color contrasts more with the background.
        var textColor = ContextCompat.getColor(dialogContext, R.color.white)

        val ogGray6 = ContextCompat.getColor(dialogContext, R.color.ogGray6)
        // calculateContrast returns a ratio from 1 to 21. Gray replaces white only when its ratio
        // is strictly higher, so a tie keeps white.
        if (ColorUtils.calculateContrast(textColor, backgroundColor) < ColorUtils.calculateContrast(ogGray6, backgroundColor)
        ) textColor = ogGray6

        binding.titleText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)

        if (viewModelIsCompleted){
            setDialogTexts(
                title = R.string.program_reset_restart_dialog_title,
                subTitle = R.string.program_reset_restart_dialog_sub_title,
                primaryButton = R.string.program_reset_restart_dialog_title,
                secondaryButton = R.string.cancel
            )

            // Restart message: the program title comes first in bold and the title color, then the
            // fixed text. A missing title becomes empty.
            body.element = SpannableStringBuilder("")
                .color(programTitleColor) { bold { append(title.orEmpty()) } }
                .append(getString(R.string.program_reset_restart_snackbar_message))
        } else {
            setDialogTexts(
                title = R.string.program_reset_leave_dialog_title,
                subTitle = R.string.program_reset_leave_dialog_sub_title,
                primaryButton = R.string.cancel,
                secondaryButton = R.string.program_reset_leave,
            )

            // Leave message: the fixed text comes first, then the bold title.
            body.element = SpannableStringBuilder(getString(R.string.program_reset_leave_snackbar_message))
                .color(programTitleColor) { bold { append(title.orEmpty()) } }
        }
        // Primary is label 0 and secondary is label 1. Primary confirms in restart mode and
        // secondary confirms in leave mode, matching the button texts set above.
        binding.primaryButton.setOnClickListener(
            MessageClickListener(viewModelIsCompleted, body,0)
        )

        binding.iconView.setOnClickListener (ClickDispatcher(this, 5))
        binding.secondaryButton.setOnClickListener(MessageClickListener(viewModelIsCompleted, body,  1))
        return binding.root
    }

    companion object
}
