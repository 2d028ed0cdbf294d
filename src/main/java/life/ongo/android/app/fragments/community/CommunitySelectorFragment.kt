/*
 * Lists the user's communities and switches the current community when one is tapped. onCreateView
 * takes the view model and an AuthUtil from the application component, starts loading, and
 * observes the loading flag and the community list. Each list emission replaces the adapter.
 * Tapping the community that is already current only shows a toast. Tapping any other community
 * stores it as current, resets the dependent view models and data source reached through authUtil,
 * then starts the app's launch activity and finishes this one.
 */
package life.ongo.android.app.fragments.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ui.adapters.CommunityAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractMyCommunitiesBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.LiveDataObserver
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.OGCommunityManager as CommunityManager
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.CommunityViewModel
import life.ongo.android.app.viewmodels.clear
import life.ongo.android.app.viewmodels.reload
import life.ongo.android.app.viewmodels.reset

class CommunitySelectorFragment : Fragment() {
    lateinit var viewModel: CommunityViewModel
    lateinit var authUtil: AuthUtil
    lateinit var binding: AbstractMyCommunitiesBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = OGApplication.ogComponent.communityViewModelProvider.get() as CommunityViewModel
        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get() as AuthUtil
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_selector, container, false)
        // The load starts before the observers are attached; LiveData still delivers its latest
        // value on observe, so a result that arrives early is not missed.
        viewModel.loadMyCommunity()
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            LiveDataObserver(this, 1)
        )
        val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        binding.listView.addItemDecoration(dividerItemDecoration)
        // Every emission builds a new adapter from the whole list instead of updating the existing
        // one.
        viewModel.myCommunity.observe(viewLifecycleOwner) {
            binding.listView.adapter =
                CommunityAdapter(it, { community ->
                    if (community.identifier.equals(
                            CommunityManager.community?.identifier
                        )
                    ) {
                        Toast.makeText(context, "Current Community", Toast.LENGTH_SHORT).show()
                    } else {
                        // The new community is stored before the home, library and profile models
                        // and the data source are reset or reloaded.
                        CurrentCommunity.setCurrentCommunity(community)
                        authUtil.homeViewModel.reset()
                        authUtil.communityDataSourceFactory.dataSource?.invalidate()
                        authUtil.libraryViewModel.clear()
                        authUtil.profileViewModel.reload(true)
                        // Relaunch the app so everything loads for the newly selected community
                        val intent = requireContext().packageManager.getLaunchIntentForPackage(requireContext().packageName)
                        // FLAG_ACTIVITY_CLEAR_TOP is added to the launch intent; if the package
                        // has no launch intent, nothing is started.
                        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        if (intent != null) {
                            startActivity(intent)
                        }
                        // The current activity is finished whether or not the launch intent
                        // exists.
                        activity?.finish()
                    }
                })
        }
        return binding.root
    }

    /**
     * Unlike the search screen, this one keeps the bottom navigation visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.run {
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
