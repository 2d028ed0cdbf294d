/*
 * Handles clicks on the login screen according to the constructor index. Two entries navigate to
 * the forgot-password or create-account screens. The submit entry reads the email and password
 * inputs and calls onLoginSelected in a coroutine on the Default dispatcher, bound to the
 * fragment's lifecycle.
 */
package life.ongo.android.app.fragments.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// index 0: forgot password, 1: submit login, otherwise: create account
class OnboardingLoginClickListener(
    private val fragment: OnboardingLoginFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_onboardingLoginFragment_to_onboardingForgotPasswordFragment)
            )

            1 -> {
                // Both inputs are read here, on the click's thread, before the background
                // coroutine starts.
                val email = fragment.binding.emailInput.text
                val password = fragment.binding.passwordInput.text
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    fragment.onLoginSelected(email, password)
                }
            }

            else -> fragment.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_onboardingLoginFragment_to_onboardingCreateAccountFragment))
        }
    }
}
