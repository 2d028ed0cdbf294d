package listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2EmailFragment

/**
 * Watches one box of the e-mail code: an edit takes back the box's error highlight
 * ([resetBackground]), a digit entered moves on to the [next] box, and the screen then re-checks
 * whether the code is complete.
 */
class EmailTextWatcher(
    private val fragment: OnboardingV2EmailFragment,
    private val next: AppCompatEditText?,
    private val resetBackground: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        resetBackground()
        if (!s.isNullOrEmpty()) {
            next?.requestFocus()
        }
        fragment.onInputChanged()
    }
}
