/*
 * Shows the form's divider only while the listened view holds focus, and makes it GONE, freeing
 * its space, on blur.
 */
package life.ongo.android.app.fragments.sessionv2.feedback

import android.view.View

import app.ui.databinding.RadioFormBinding

class BottomSpaceFocusListener(val binding: RadioFormBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.dividerView.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }
}
