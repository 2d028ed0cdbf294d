/*
 * Handles the two landing-screen buttons. Each click logs an analytics event with no extra
 * properties, then navigates from the landing fragment to either create-account or login. Every
 * index other than 0 acts as login.
 */
package life.ongo.android.app.fragments.onboarding

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker

// index 0: sign up, otherwise: log in
class OnboardingLandingClickListener(
    private val fragment: OnboardingLandingFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                AnalyticsTracker.trackEvent("splash-pressed-signup", null)
                // ActionOnlyNavDirections carries only the action id, so the destination receives
                // no arguments.
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_onboardingLandingFragment_to_onboardingCreateAccountFragment))
            }
            else -> {
                AnalyticsTracker.trackEvent("splash-pressed-login", null)
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_onboardingLandingFragment_to_onboardingLoginFragment))
            }
        }
    }
}
