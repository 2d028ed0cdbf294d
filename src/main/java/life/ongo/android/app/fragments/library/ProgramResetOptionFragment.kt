/*
 * A bottom sheet offering two choices: restart or leave a program. Choosing one stores it in the
 * view model's isCompleted, dismisses the sheet and opens ProgramResetDialogFragment with the same
 * listener. The sheet also closes itself once progressResetLiveData becomes true. It keeps the
 * view model's isLoading true from view creation until dismissal, and it builds its colors and
 * rounded backgrounds in code.
 */
package life.ongo.android.app.fragments.library

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractProgramResetBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.ProgramPreviewViewModel
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.fill
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProgramResetOptionFragment(private val listener: LibraryMarkerZ? = null) : BottomSheetDialogFragment() {

    lateinit var binding: AbstractProgramResetBinding
    lateinit var viewModel: ProgramPreviewViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, which reads the style when it builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.05f)
        return dialog
    }


    /**
     * The sheet is dismissed first, which runs onDismiss and sets isLoading to false. isCompleted
     * is set before show because the reset dialog reads it in its onCreateView.
     */
    fun showResetDialog(isCompleted: Boolean){
        dialog?.dismiss()
        viewModel.isCompleted = isCompleted
        val programResetDialog = ProgramResetDialogFragment(listener)
        // Shown through the activity's fragment manager rather than this sheet's child manager, so
        // it outlives the dismissed sheet.
        programResetDialog.show(requireActivity().supportFragmentManager, "Program Reset Dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = OGApplication.ogComponent.catalogViewModelFactory.get() as ProgramPreviewViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_program_reset_option,
            container,
            false
        )
        // Label 0 means restart (isCompleted is true), and label 1 means leave.
        binding.restartModeLayout.setOnClickListener (ResetOptionClickListener(this, 0))
        binding.leaveModeLayout.setOnClickListener (ResetOptionClickListener(this, 1))
        // Closes the sheet once progressResetLiveData turns true, which happens when a reset action is
        // chosen.
        viewModel.progressResetLiveData.observe(viewLifecycleOwner, FunctionObserver({ if (it == true) dialog?.dismiss() }, 2))
        // Set on every view creation, and set back to false in onDismiss.
        viewModel.isLoading = true
            val layoutContext = binding.root.context
            val backgroundColor = layoutContext.getColor(R.color.og_background_elevation_1)
            val cardElevation = layoutContext.getColor(R.color.og_background_elevation_3)
            val cornerRadius = dpToPx(16f, layoutContext)
            // GradientDrawable radii come in x and y pairs per corner, clockwise from top-left.
            // Only the top two corners get 16 dp, and the bottom stays square.
            val cornersRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
            val topCornersRadius = dpToPx(100f, layoutContext)
            val cornerRadius8 = dpToPx(8f, layoutContext)
            // Pick whichever text color contrasts more with the card background.
            var textColor = ContextCompat.getColor(layoutContext, R.color.white)

            val ogGray6 = ContextCompat.getColor(layoutContext, R.color.ogGray6)
            // Contrast is measured against the card color because these texts sit on the option
            // cards, not on the sheet background.
            if (ColorUtils.calculateContrast(textColor, cardElevation) < ColorUtils.calculateContrast(ogGray6, cardElevation)
            ) textColor = ogGray6
            val resetBottomSheetDrawable = GradientDrawable().apply {
                this.fill(backgroundColor, cornersRadius)
            }
            binding.root.background = resetBottomSheetDrawable
            val resetTopLineViewDrawable = GradientDrawable().apply {
                this.fill(cardElevation, topCornersRadius)
            }
            binding.topLineView.background = resetTopLineViewDrawable
            // Each option layout gets its own drawable instance, so the two cards do not share
            // drawable state.
            val resetModeDrawable = GradientDrawable().apply {
                this.fill(cardElevation, cornerRadius8)
            }
            binding.leaveModeLayout.background = resetModeDrawable
            val restartModeDrawable = GradientDrawable().apply {
                this.fill(cardElevation, cornerRadius8)
            }
            binding.restartModeLayout.background = restartModeDrawable
            binding.restartTitleView.setTextColor(textColor)
            binding.restartSubtitleView.setTextColor(textColor)
            binding.leaveTitleView.setTextColor(textColor)
            binding.leaveSubtitleView.setTextColor(textColor)

        return binding.root
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.isLoading = false
    }

    companion object
}
