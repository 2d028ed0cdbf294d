/*
 * Runs the goal step of account setup. It lists goal options from paired string resources and lets
 * the user pick one. It then saves the pick and either moves to the payment step or opens the main
 * activity. Each pick from the adapter comes back through onFieldChanged, which stores
 * selectedGoal and rebuilds the adapter so the chosen row is marked. onNextSelected reads
 * selectedGoal, so the save sends the last pick, or null if there was none.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.adapters.account_setup.AccountSetupAdapter
import app.ui.databinding.AbstractAccountSetupGoalBinding
import javax.inject.Inject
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

class AccountSetupGoalFragment : Fragment(), AccountSetupCallback {

    private lateinit var binding: AbstractAccountSetupGoalBinding

    @Inject
    lateinit var communityManager: OGCommunityManager

    /**
     * Null until onFieldChanged gets a non-blank value, which is then sent unchanged as the goal
     * when the user continues.
     */
    var selectedGoal: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_goal, container, false)

        // Overwrites the injected field with the provider's instance, cast to OGCommunityManager;
        // the cast throws if the provider returns another type.
        communityManager = OGApplication.ogComponent.socialManagerProvider.get() as OGCommunityManager

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Starts with no row marked, since null matches no value read from the string array.
        binding.recyclerView.adapter = createGoalAdapter(null)

        updateData()

        binding.nextButton.setOnClickListener { onNextSelected() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("onboarding-goal", null)
    }

    // Hides the optional texts when their strings are blank
    private fun updateData() {
        val subheaderText = getString(R.string.account_setup_goal_subheader)
        if (subheaderText.isBlank()) {
            binding.subheaderView.visibility = View.GONE
        }

        val laterText = getString(R.string.account_setup_goal_later)
        if (laterText.isBlank()) {
            binding.headerView.visibility = View.GONE
        }
    }

    override fun onFieldChanged(value: String) {
        // Blank values are ignored, so an earlier pick stays selected.
        if (value.isBlank()) return
        selectedGoal = value
        // A new adapter is built instead of updating rows in place, so the marked row follows the
        // latest value.
        binding.recyclerView.adapter = createGoalAdapter(value)
        // selectedGoal was just set to a non-blank value, so this always enables the button here.
        binding.nextButton.isEnabled = (null != selectedGoal)
    }

    private fun createGoalAdapter(selectedOption: String?): AccountSetupAdapter {
        val labels = resources.getStringArray(R.array.account_setup_goal_labels)
        val values = resources.getStringArray(R.array.account_setup_goal_values)
        val icons = resources.obtainTypedArray(R.array.account_setup_goal_icons)

        val options: MutableList<AccountSetupOption> = mutableListOf()

        // Labels and values are paired by index, so values needs at least as many entries as
        // labels or this throws. For example, if selectedOption equals values[1], only the second
        // option is built as selected.
        for (i in labels.indices) {
            options.add(AccountSetupOption(labels[i], values[i], (values[i] == selectedOption)))
        }
        icons.recycle()

        return AccountSetupAdapter(options, this)
    }

    fun onNextSelected() {
        // Runs the save off the main thread; lifecycleScope cancels the work if the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {

            communityManager.saveCommunityAccountInfo(ExpGoalParams(goal = selectedGoal))

            AnalyticsTracker.trackEvent("signup-onboarding-complete", null)

            // Paywall only when the community takes payments and the user is known not to be premium
            val navAction = when {
                OGCommunityManager.community?.allowPayments == true && AuthUtil.loggedInState.value == false -> {
                    AccountSetupGoalFragmentDirections.actionAccountSetupGoalFragmentToAccountSetupPaymentFragment(context = PaywallContext.ONBOARDING.context)
                }
                else -> {
                    // Starting the activity and finishing the host must run on the main thread,
                    // and the return ends the coroutine so no navigation follows.
                    withContext(Dispatchers.Main) {
                        startActivity(Intent(context, OGActivity::class.java))
                        activity?.finish()
                    }
                    return@launch
                }
            }

            // Navigation touches the UI, so it switches back to the main thread after the save and
            // tracking finish.
            withContext(Dispatchers.Main) {
                findNavController().navigate(navAction)
            }
        }
    }
}
