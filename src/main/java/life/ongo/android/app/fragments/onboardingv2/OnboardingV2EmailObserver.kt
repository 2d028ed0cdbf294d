/*
 * Observes live data for the email screen and updates the button state from it. Mode 0 takes a
 * Boolean loading flag that shows or hides the progress overlay. Any other mode takes a Long of
 * remaining milliseconds and drives the resend button's countdown label.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlin.math.floor

class OnboardingV2EmailObserver(
    private val fragment: OnboardingV2EmailFragment,
    private val mode: Int
): Observer<Any> {
    override fun onChanged(it: Any) {
        when(mode) {
            0 -> {
                // The cast fails with a ClassCastException if this mode is attached to data that
                // is not a Boolean.
                val show = (it as Boolean)
                val bindingEmail = fragment.binding
                bindingEmail.progressContainer.visibility = if (show) { View.VISIBLE } else {
                    View.GONE
                }

                // Disable the primary and secondary buttons when loading
                if (show) {
                    bindingEmail.secondaryButton.isEnabled = false
                    bindingEmail.continueButton.isEnabled = false
                } else {
                    // After loading, resend is enabled only while resendDelay is negative, meaning
                    // no countdown is running. The continue button is not set here; onInputChanged
                    // is called instead.
                    bindingEmail.secondaryButton.isEnabled = fragment.viewModel.resendDelay < 0
                    fragment.onInputChanged()
                }
            }
            else -> {
                val i = it as Long
                val bindingEmail = fragment.binding
                // A negative value means the countdown is over, so resend becomes available again
                // with its plain label.
                if (i < 0) {
                    bindingEmail.secondaryButton.isEnabled = true
                    bindingEmail.secondaryButton.setText(R.string.onboarding_v2_email_resend)
                } else {
                    // Milliseconds are floored to whole seconds, so 4999 shows 4 and 999 shows 0.
                    val seconds = floor(i.toDouble() / 1000.0).toInt()
                    val text = fragment.getString(R.string.onboarding_v2_email_resend_time, seconds)
                    bindingEmail.secondaryButton.isEnabled = false
                    bindingEmail.secondaryButton.text = text
                }
            }
        }
    }
}
