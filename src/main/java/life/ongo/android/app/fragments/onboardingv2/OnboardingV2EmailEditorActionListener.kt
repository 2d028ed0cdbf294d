/*
 * Handles the keyboard's Go action on the email screen. Mode 0 requests an email code and any
 * other mode submits the entered code.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class OnboardingV2EmailEditorActionListener(
    private val fragment: OnboardingV2EmailFragment,
    private val mode: Int
): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true tells the text view the action was consumed. Any action other than
        // IME_ACTION_GO returns false, which leaves it to default handling.
        return when(mode) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    fragment.requestEmailCode()
                    true
                } else {
                    false
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    fragment.submitCode()
                    true
                } else {
                    false
                }
            }
        }
    }

}
