package life.ongo.android.app.fragments.account_setup

import androidx.navigation.NavDirections
import life.ongo.android.app.models.local.OGNavDirection

public class AccountSetupGoalFragmentDirections private constructor() {
  public companion object {
    public fun actionAccountSetupGoalFragmentToAccountSetupPaymentFragment(
      direction: OGNavDirection? = null,
      context: String? = null,
      overrideTabBar: Boolean = false
    ): NavDirections = ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment(direction,
        context, overrideTabBar)
  }
}
