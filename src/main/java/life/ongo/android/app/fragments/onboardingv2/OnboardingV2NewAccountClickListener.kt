/*
 * Handles the buttons of the new-account dialog. The default mode logs an event and navigates to
 * account creation. Any other mode logs a different event and closes the dialog.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

class OnboardingV2NewAccountClickListener(
    private val fragment: OnboardingV2NewAccountDialogFragment,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(p0: View) {
        when(mode) {
            OnboardingV2NewAccountDialogFragment.DEFAULT_MODE -> {
                AnalyticsTracker.trackEvent("email_login_modal_create_account_pressed", fragment.eventProps)
                val directions = ActionOnlyNavDirections(R.id.action_onboardingV2NewAccountDialogFragment_to_onboardingV2CreateFragment)
                fragment.findNavController().safeNavigate(directions)
            }
            else -> {
                AnalyticsTracker.trackEvent("email_login_try_different_email_pressed", fragment.eventProps)
                // dismiss closes the dialog without navigating, so the user returns to whatever
                // screen lies beneath it.
                fragment.dismiss()
            }
        }

    }
}
