package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A dialog fragment shown as a bottom sheet over the screen (the account deletion dialog is one);
 * its style is set before the dialog is built.
 */
open class ProgressOverlay : BottomSheetDialogFragment() {

    fun setDialogStyle(styleRes: Int) {
        setStyle(STYLE_NORMAL, styleRes)
    }
}
