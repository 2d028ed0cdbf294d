package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import life.ongo.android.app.fragments.subscription.SubscriptionSettingsFragment

/**
 * The subscription settings' pull to refresh: loads the plan again. The kind (17) is the number
 * the screen passes; it is the only screen in the tree that uses this listener.
 */
class RefreshListener(private val fragment: SubscriptionSettingsFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.loadSubscriptionPlan()
}
