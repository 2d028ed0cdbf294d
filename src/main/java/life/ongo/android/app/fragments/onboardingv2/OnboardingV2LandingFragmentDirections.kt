package life.ongo.android.app.fragments.onboardingv2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

public class OnboardingV2LandingFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardingLandingV2FragmentToOnboardingLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingLandingV2Fragment_to_onboardingLoginFragment)
  }
}
