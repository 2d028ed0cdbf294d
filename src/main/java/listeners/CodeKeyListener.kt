package listeners

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Delete pressed in an empty box of the e-mail code goes back to the [previous] box and clears
 * it; any other key is left to the box itself.
 */
class CodeKeyListener(
    private val box: AppCompatEditText,
    private val previous: AppCompatEditText?
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (!box.text.isNullOrEmpty() || previous == null) return false
        previous.requestFocus()
        previous.text?.clear()
        return true
    }
}
