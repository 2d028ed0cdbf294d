/*
 * Opens a dialog's bottom sheet fully expanded when the dialog is shown, by finding the material
 * design_bottom_sheet view and setting its behavior to STATE_EXPANDED.
 */
package app.subscription.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R

class BottomSheetExpander(val dialog: Dialog): DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
        val bottomSheetInternal: View? =
            dialog.findViewById(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no view with that id.
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
