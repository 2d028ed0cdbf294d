/*
 * Handles the two buttons on the landing screen, with the mode choosing the action. The default
 * mode logs an event and navigates to the email screen. Any other mode logs an event, shows the
 * continue button and hides the cancel button.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

class OnboardingV2LandingClickListener(
    private val props: Map<String, String>,
    private val fragment: OnboardingV2LandingFragment,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(p0: View) {
        when (mode) {
            OnboardingV2LandingFragment.DEFAULT_MODE -> {
                AnalyticsTracker.trackEvent("splash_continue_with_email_pressed", props)
                val directions = ActionOnlyNavDirections(R.id.action_onboardingLandingV2Fragment_to_onboardingEmailFragment)
                fragment.findNavController().safeNavigate(directions)
            }
            else -> {
                AnalyticsTracker.trackEvent("splash_other_login_options_pressed", props)
                // INVISIBLE hides the cancel button but keeps its layout space, so the other views
                // do not shift.
                fragment.binding.continueButton.visibility = View.VISIBLE
                fragment.binding.cancelButton.visibility = View.INVISIBLE
            }
        }
    }
}
