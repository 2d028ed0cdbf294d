/*
 * Onboarding screen where the user picks one experience option from a list built from string
 * resources, then moves on. Each pick rebuilds the list adapter with that option marked and
 * enables the next button. Pressing next saves the choice on a background coroutine and then picks
 * the next step. A member without a goal goes to the goal screen. If the community allows payments
 * and the user is neither logged in nor passes checkMemberShip, the payment screen follows.
 * Otherwise a fresh OGActivity replaces this one.
 */
package life.ongo.android.app.fragments.account_setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import life.ongo.android.app.adapters.account_setup.AccountSetupAdapter
import app.ui.databinding.TextListButtonBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.account_setup.AccountSetupCallback
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.onboarding.AccountSetupOption
import life.ongo.android.app.services.retrofit.ExpGoalParams
import life.ongo.android.app.utils.AuthUtil

class AccountSetupExperienceFragment : Fragment(), AccountSetupCallback {

    /**
     * Both managers are assigned in onCreateView from OGApplication.ogComponent, so onNextSelected
     * must not run before the view has been created.
     */
    lateinit var communityManager: OGCommunityManager
    lateinit var authenUtil: AuthUtil

    private lateinit var binding: TextListButtonBaseBinding

    /**
     * Key from account_setup_exp_values for the chosen option; it stays null until onFieldChanged
     * receives a non-blank value, and null is what gets saved if next is pressed before any pick.
     */
    private var selectedExperience: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_exp, container, false)

        val presentationComponent = OGApplication.ogComponent

        communityManager = presentationComponent.socialManagerProvider.get() as OGCommunityManager
        authenUtil = presentationComponent.viewModelFactoryProvider.get()

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The list starts with no option marked as selected.
            adapter = buildExperienceAdapter(null)
        }

        // These texts are optional: a blank string resource hides its view instead of showing
        // empty space.
        if (getString(R.string.account_setup_exp_subheader).isBlank()) {
            binding.subheaderText.visibility = View.GONE
        }

        if (getString(R.string.account_setup_exp_later).isBlank()) {
            binding.laterText.visibility = View.GONE
        }

        binding.nextButton.setOnClickListener { onNextSelected() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("onboarding-experience", null)
    }

    fun onNextSelected() {
        // Saving runs on the IO dispatcher, and the branch below reads the static member and
        // community state only after saveCommunityAccountInfo returns.
        lifecycleScope.launch(Dispatchers.IO) {
            communityManager.saveCommunityAccountInfo(ExpGoalParams(selectedExperience))
            val action: NavDirections? = when {
                // The goal check is tested first, so a missing member or a member with no goal
                // always goes to the goal screen, even when the payment conditions also hold.
                OGCommunityManager.member?.goal == null -> {
                    AnalyticsTracker.trackEvent("signup-advance-next", null)
                    AccountSetupExperienceFragmentDirections.actionAccountSetupExperienceFragmentToAccountSetupGoalFragment()
                }
                OGCommunityManager.community?.allowPayments == true &&
                    AuthUtil.loggedInState.value == false &&
                    !authenUtil.checkMemberShip() -> {
                    AccountSetupExperienceFragmentDirections.actionAccountSetupExperienceFragmentToAccountSetupPaymentFragment(
                        context = PaywallContext.ONBOARDING.context
                    )
                }

                else -> null
            }

            // This coroutine runs on IO, so each navigation branch switches back to the main
            // thread before touching the UI.
            if (action == null) {
                withContext(Dispatchers.Main) {
                    // No onboarding step is left, so OGActivity starts and the hosting activity
                    // finishes, which keeps back navigation from returning to this screen.
                    startActivity(Intent(context, OGActivity::class.java));
                    activity?.finish()
                }
            } else {
                withContext(Dispatchers.Main) {
                    findNavController().navigate(action)
                }
            }
        }
    }

    override fun onFieldChanged(value: String) {
        // Blank values are ignored, so a selection can never be cleared, and selectedExperience is
        // non-null below, which means the button is always enabled here.
        if (value.isBlank()) return

        selectedExperience = value
        binding.recyclerView.adapter = buildExperienceAdapter(selectedExperience)
        binding.nextButton.isEnabled = selectedExperience != null
    }

    private fun buildExperienceAdapter(selectedExperience: String?): AccountSetupAdapter {
        // Labels and keys are paired by index while the loop walks the labels, so the values array
        // needs at least as many entries. For example, keys [a, b] with selection b give a
        // unselected and b selected.
        val goalNames = resources.getStringArray(R.array.account_setup_exp_labels)
        val goalKeys = resources.getStringArray(R.array.account_setup_exp_values)
        val goalIcons = resources.obtainTypedArray(R.array.account_setup_exp_icons)

        val options: MutableList<AccountSetupOption> = ArrayList()
        for (i in goalNames.indices) {
            val selected = goalKeys[i] == selectedExperience
            options.add(AccountSetupOption(goalNames[i], goalKeys[i], selected))
        }
        goalIcons.recycle()

        return AccountSetupAdapter(options, this)
    }
}
