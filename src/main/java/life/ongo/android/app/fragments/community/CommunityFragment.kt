package life.ongo.android.app.fragments.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.community.CommunityFeedAdapter2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.CommunityRecyclerBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * The community tab: the community's feed of posts and questions, paged from the backend, under the
 * row that starts a new post. A row opens its post or question, its video, or its share link; pulling
 * down reloads the feed, and the search button opens the community search.
 */
class CommunityFragment : CommunityBaseFragment() {
    lateinit var binding: CommunityRecyclerBinding
    lateinit var adapter: CommunityFeedAdapter2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.communityViewModelProvider.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false)
        adapter = CommunityFeedAdapter2(this, this)
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.invalidateFeedSource() }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
            setToolbarLogoVisible(true)
        }
        viewModel.feedList.observe(viewLifecycleOwner, CommunityObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, CommunityObserver(this, 1))
        // A share link asked for by a row goes to the system's share sheet once it arrives.
        viewModel.pendingAction.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                viewModel.pendingAction.value = null
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                startActivity(Intent.createChooser(send, null))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_community_feed, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.communityFeedSearch) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.action_communityFragment_to_communitySearchFragment)
        return true
    }

    override fun openStory(storyId: String, source: String, position: Int) {
        findNavController().safeNavigate(ActionCommunityFragmentToCommunityEntityFragment(storyId, source))
    }

    override fun onEntityAction(entityId: String, type: String, id: Int?) {
        findNavController().safeNavigate(ActionCommunityFragmentToCommunityEntityFragment(entityId, type))
    }

    /** A row's video: the entity's id and the video's address. */
    override fun onPairSelected(id: String?, entityType: String?) {
        findNavController().safeNavigate(ActionCommunityFragmentToCommunityVideoFragment(id, entityType))
    }

    override fun onShareClicked(entity: CommunityEntity) {
        viewModel.getShareUrl(entity.communityEntityObj.objectId, entity.communityEntityType)
    }

    override fun onCommunityEntityUpdated(objectId: String?, type: CommunityEntityType?) {
        viewModel.invalidateFeedSource()
    }
}
