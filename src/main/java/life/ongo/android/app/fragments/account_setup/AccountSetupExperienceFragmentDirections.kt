package life.ongo.android.app.fragments.account_setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import life.ongo.android.app.models.local.OGNavDirection
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

public class AccountSetupExperienceFragmentDirections private constructor() {
  public companion object {
    public fun actionAccountSetupExperienceFragmentToAccountSetupGoalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSetupExperienceFragment_to_accountSetupGoalFragment)

    public fun actionAccountSetupExperienceFragmentToAccountSetupPaymentFragment(
      direction: OGNavDirection? = null,
      context: String? = null,
      overrideTabBar: Boolean = false
    ): NavDirections = ActionAccountSetupExperienceFragmentToAccountSetupPaymentFragment(direction,
        context, overrideTabBar)
  }
}
