package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's base for its bottom sheets: a material bottom-sheet dialog fragment whose sheet takes
 * the theme set with setDialogTheme before the dialog is made.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    fun setDialogTheme(theme: Int) = setStyle(STYLE_NORMAL, theme)
}
