package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import androidx.mediarouter.app.o0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.impl.model.f_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker

class OnboardingV2LandingClickListener(
    private val props: Map<String, String>,
    private val fragment: OnboardingV2LandingFragment,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(p0: View) {
        when (mode) {
            // On the confirm button this logs the tap and moves to the email fragment.
            OnboardingV2LandingFragment.DEFAULT_MODE -> {
                AnalyticsTracker.trackEvent("splash_continue_with_email_pressed", props)
                val directions = ActionOnlyNavDirections(R.id.action_onboardingLandingV2Fragment_to_onboardingEmailFragment)
                f_2.l0(o0_2.i(fragment), directions)
            }
            else -> {
                AnalyticsTracker.trackEvent("splash_other_login_options_pressed", props)
                fragment.binding.continueButton.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the cancel button's space, so the layout does
                // not shift when continueButton appears.
                fragment.binding.cancelButton.visibility = View.INVISIBLE
            }
        }
    }
}
