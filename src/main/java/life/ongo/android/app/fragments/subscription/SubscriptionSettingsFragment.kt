/*
 * Shows the subscription settings screen. It binds a pull-to-refresh listener, the plans button
 * and a contact link to helper objects created with integer codes. It observes the view model's
 * submitting flag and plan, and then asks the view model to load the plan. onResume adjusts the
 * host activity's toolbar each time the screen comes back to the foreground.
 */
package life.ongo.android.app.fragments.subscription

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.subscription.ui.SettingsSubscriptionClickListener
import app.subscription.ui.SettingsSubscriptionObserver
import app.ui.databinding.SettingsSubscriptionBindingBase
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel
import refresh.RefreshListener

class SubscriptionSettingsFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: SubscriptionCancellationViewModel
    lateinit var binding: SettingsSubscriptionBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.accountViewModelFactory.get() as SubscriptionCancellationViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_settings,
            container,
            false
        ) as SettingsSubscriptionBindingBase

        // The refresh listener is created with code 17. The plans' button uses code 0 and the link
        // uses code 1.
        binding.settingsSubscriptionRefresh.setOnRefreshListener(RefreshListener(this, 17))
        binding.settingsSubscriptionCTA.setOnClickListener(SettingsSubscriptionClickListener(this, DEFAULT_VALUE))
        // The disclaimer string is formatted with the app name as its argument.
        binding.settingsSubscriptionDisclaimer.text = getString(R.string.settings_subscription_disclaimer, getString(R.string.app_name))
        binding.settingsSubscriptionContactUs.apply {
            // OR keeps any paint flags the view already has and adds underlining on top.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Inside apply, this is the TextView, so the fragment has to be named explicitly.
            setOnClickListener(SettingsSubscriptionClickListener(this@SubscriptionSettingsFragment, 1))
        }

        viewModel.isSubmitting.observe(viewLifecycleOwner, SettingsSubscriptionObserver(this, DEFAULT_VALUE))
        viewModel.plan.observe(viewLifecycleOwner, SettingsSubscriptionObserver(this, 1))
        // Loading starts after both observers are registered; LiveData also hands its latest value
        // to any observer that subscribes later.
        viewModel.loadSubscriptionPlan()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setToolbarContainerVisible(true)
        }
    }
}
