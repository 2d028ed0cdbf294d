/*
 * Builds a zero-width, full-height popup whose layout changes track the soft keyboard, so that
 * KeyboardLayoutListener can react to them; callers set keyboardListener to receive the effect.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class SoftInputPopup(activity: FragmentActivity) : PopupWindow(activity) {
    val activity: Activity = activity
    val popupView: View?
    val parentView: View?
    var keyboardListener: KeyboardListener? = null

    init {
        popupView = (activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.popupwindow,
            null,
            false
        )

        parentView = activity.findViewById(android.R.id.content)
        // The listener holds this popup and reads popupView, activity and keyboardListener from it
        // on each layout pass.
        popupView!!.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))

        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = popupView
        // ADJUST_RESIZE shrinks the popup's window above the keyboard, which moves the visible
        // frame bottom that the listener measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }
}
