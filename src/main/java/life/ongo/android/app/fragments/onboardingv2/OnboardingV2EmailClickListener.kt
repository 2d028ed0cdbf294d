/*
 * Handles taps for the email onboarding screen, with the constructor's mode choosing the action.
 * Mode 0 resends the email code. Any other mode advances the flow: it requests a code while the
 * view model has no email yet, and submits the entered code once it has one.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.AnalyticsTracker

class OnboardingV2EmailClickListener(
    private val fragment: OnboardingV2EmailFragment,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(mode) {
            0 -> {
                // The resend branch runs only when the view model already holds an email, so it
                // does nothing before a code has been requested.
                fragment.viewModel.email?.let {
                    AnalyticsTracker.trackEvent("email_login_resend_code_pressed", fragment.eventProps)
                    val email = fragment.viewModel.email ?: fragment.binding.inputField.text.toString()
                    // The resend runs on the IO dispatcher in the fragment's lifecycle scope, so
                    // it stays off the main thread and is cancelled when that lifecycle ends.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.resendEmailCode(email)
                    }
                }
            }
            else -> {
                if (fragment.viewModel.email == null) {
                    fragment.requestEmailCode()
                } else {
                    fragment.submitCode()
                }
            }
        }
    }
}
