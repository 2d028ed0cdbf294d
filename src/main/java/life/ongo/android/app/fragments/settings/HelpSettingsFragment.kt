/*
 * Builds the help settings screen from a preference XML and links each entry to a navigation
 * action, a browser intent or a support conversation. onCreatePreferences gets a feature-flag
 * client, a cancellation view model and a support helper from the application component, then
 * inflates the preferences. It shows the subscription entry only when the flag is on, then
 * attaches listeners. In-app destinations are chosen once, when the preferences are created, not
 * at click time.
 */
package life.ongo.android.app.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.models.local.subscription.SubscriptionProvider
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel
import life.ongo.android.app.utils.support.OGSupportUtil

class HelpSettingsFragment : PreferenceFragmentCompat() {

    lateinit var dvcClient: DevCycleClient
    lateinit var viewModel: SubscriptionCancellationViewModel
    lateinit var supportRepository: OGSupportUtil

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val ogComponent = OGApplication.ogComponent
        dvcClient = ogComponent.appStateProvider.get() as DevCycleClient
        viewModel = ogComponent.accountViewModelFactory.get() as SubscriptionCancellationViewModel
        supportRepository = ogComponent.appResourceProvider.get() as OGSupportUtil

        setPreferencesFromResource(R.xml.prefs_help, rootKey)

        val flag = OGFeatureFlags.SUBSCRIPTION_CANCELLATION
        // When the flag is false, the subscription entry keeps whatever visibility the XML gives
        // it.
        if (dvcClient.variable(flag.id, flag.defaultValue).value as Boolean) {
            findPreference<Preference>("subscription")?.isVisible = true
        }

        // Only "subscription" and "delete_account" map to a direction. "faq" and "support" get
        // null and are skipped here; "support" is wired separately below.
        helpScreens.forEach { screen ->
            val navDirection =
                when {
                    screen == "subscription" -> {
                        SettingsHelp.actionHelpSettingsFragmentToSubscriptionSettingsFragment()
                    }
                    screen == "delete_account" -> {
                        // The plan is read once here, so a plan that loads later does not change
                        // which dialog is chosen. Example: with a null plan, the provider is null,
                        // which differs from NONE. But nextPaymentDate is also null, so the
                        // delete-account dialog is chosen.
                        val subscriptionPlan = viewModel.plan.getValue()
                        val hasActiveSubscription =
                            subscriptionPlan?.provider != SubscriptionProvider.NONE &&
                                subscriptionPlan?.nextPaymentDate != null
                        if (hasActiveSubscription) {
                            SettingsHelp.actionHelpSettingsFragmentToActiveSubscriptionDialogFragment()
                        } else {
                            SettingsHelp.actionHelpSettingsFragmentToDeleteAccountDialogFragment()
                        }
                    }
                    else -> null
                }
            // A key missing from the XML leaves findPreference null, so no listener is set.
            navDirection?.let { safeNavDirection ->
                findPreference<Preference>(screen)
                    ?.setOnPreferenceClickListener {
                        findNavController().navigate(safeNavDirection)
                        true
                    }
            }
        }

        findPreference<Preference>("tos")?.setOnPreferenceClickListener {
            // Hands the URL from string resources to any app that handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tos_url))))
            true
        }

        findPreference<Preference>("privacy")?.setOnPreferenceClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))))
            true
        }

        findPreference<Preference>("support")?.setOnPreferenceClickListener {
            // The support conversation is started from a coroutine in the fragment's
            // lifecycleScope, so the listener returns true at once without waiting for it.
            lifecycleScope.launch {
                supportRepository.startIntercomSupportConversation()
            }
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity !is OGActivity) return

        with(activity as OGActivity) {
            // Same host check and setup as the other settings screens: the bottom navigation is
            // set up with false and shown along with the toolbar container.
            setUpBottomNavigationWithState(false)
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
        }
    }

    companion object {
        private val helpScreens = listOf("faq", "support", "subscription", "delete_account")
    }
}
