/*
 * Watches layout passes of a SoftInputPopup's view to infer whether the soft keyboard is shown,
 * and mirrors that into the library screen's search field and view model. Each global layout
 * compares the display height with the bottom of the popup's visible frame. When a keyboard
 * listener is set, it then focuses or unfocuses the search field and pushes the resulting focus
 * flag to searchFocusState.
 */
package keyboard

import android.graphics.Point
import android.graphics.Rect
import android.view.ViewTreeObserver
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.extensions.update

class KeyboardLayoutListener(val popup: SoftInputPopup) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (popup.popupView == null) {
            return
        }

        val size = Point()

        val activity = popup.activity

        val display = activity.windowManager.defaultDisplay
        display.getSize(size)
        val screenSize = size
        val rect = Rect()

        popup.popupView!!.getWindowVisibleDisplayFrame(rect)
        val orientation = activity.resources.configuration.orientation

        // Pixels hidden below the visible frame: with a 2000 px display and a frame bottom of 1400
        // this is 600, so the keyboard counts as visible.
        var keyboardHeight = screenSize.y - rect.bottom  // calculate keyboard height
        val gotVisible = keyboardHeight > 0

        val result = popup.keyboardListener

        result?.let {
            // The callback must be a LibraryFragment; any other KeyboardListener throws
            // ClassCastException here.
            val f = it as LibraryFragment
            val searchEditText = f.binding.searchEditText

            if (gotVisible) {
                searchEditText.requestFocus()
            } else {
                searchEditText.clearFocus()
            }

            // Without an active search the state is always true; otherwise it follows the field's focus
            val searchHasFocus = if (!f.viewModel.isSearchActive()) {
                true
            } else {
                searchEditText.hasFocus()
            }

            f.viewModel.searchFocusState.update(searchHasFocus)
        }
    }
}
