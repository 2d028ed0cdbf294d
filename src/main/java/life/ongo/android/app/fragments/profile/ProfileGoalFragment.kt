/*
 * Shows goal choices as a list, saves the one the user picks and then returns to the previous
 * screen. onCreateView takes the community manager and profile view model from the application
 * component and fills the list. The adapter reports a choice back through onFieldChanged, which
 * saves the goal on a background coroutine, reloads the logged-in profile and navigates up on the
 * main thread.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.adapters.account_setup.AccountSetupAdapter as MultiViewAdapter
import app.ui.databinding.AbstractAccountSetupGoalBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.account_setup.AccountSetupCallback
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.onboarding.AccountSetupOption
import life.ongo.android.app.services.retrofit.ExpGoalParams
import life.ongo.android.app.viewmodels.ProfileViewModel

class ProfileGoalFragment : Fragment(), AccountSetupCallback {
    lateinit var binding: AbstractAccountSetupGoalBinding
    lateinit var viewModel: ProfileViewModel
    lateinit var communityManager: OGCommunityManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_goal, container, false)
        val appComponent = OGApplication.ogComponent
        // Both casts throw ClassCastException if the component provides another implementation.
        communityManager = appComponent.socialManagerProvider.get() as OGCommunityManager
        viewModel = appComponent.profileFactory.get() as ProfileViewModel

        // The shared layout's progress indicator and next button are hidden here. Leaving the
        // screen depends on onFieldChanged.
        binding.progressIndicator.isVisible = false
        binding.nextButton.isVisible = false

        val labels = resources.getStringArray(R.array.account_setup_goal_labels)
        val values = resources.getStringArray(R.array.account_setup_goal_values)
        val iconsTypedArray = resources.obtainTypedArray(R.array.account_setup_goal_icons)

        // Labels and values are paired by position, so the values array needs at least as many
        // entries as labels. With three labels and two values, index 2 throws. Every option starts
        // unselected.
        val options = labels.mapIndexed { index, label ->
            val value = values[index]

            AccountSetupOption(label, value, false)
        }

        val adapter = MultiViewAdapter(
            options,
            this
        )

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Hands the typed array back to the system once the list is set up.
        iconsTypedArray.recycle()

        return binding.root
    }

    /**
     * Hides the activity's bottom navigation each time this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as? OGActivity)?.setBottomNavigationVisible(false)
    }

    override fun onFieldChanged(value: String) {
        // Blank values are ignored, so nothing is saved and the screen stays open.
        if (value.isBlank()) {
            return
        }

        // Saving and reloading run on the IO dispatcher. The profile reload starts only after
        // saveCommunityAccountInfo returns.
        lifecycleScope.launch(Dispatchers.IO) {
            val updateParams = ExpGoalParams(goal = value)
            communityManager.saveCommunityAccountInfo(updateParams)

            viewModel.loadLoggedInUserProfile(true)

            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the background work ran. Navigating
                // then would need a controller it can no longer reach, so the step is skipped.
                if (host == null || !isAdded) {
                    return@withContext
                }

                findNavController().navigateUp()
            }
        }
    }
}
