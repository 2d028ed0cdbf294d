package life.ongo.android.app.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ListContainerBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.viewmodels.HomeViewModel
import navigation.HomeCardClickListener
import navigation.HomeFragmentObserver

/**
 * The home tab: the member's feed of home cards (the greeting with the program carousel, then the
 * community's cards and notices), pulled to refresh, with the error view and its reload when the
 * cards cannot be loaded; the toolbar's bell shows the unread in-app notifications and opens them.
 * The cards are loaded by the sign-in (AuthUtil) into the shared HomeViewModel.
 */
class HomeFragment : Fragment(), HomeCardClickListener {

    lateinit var viewModel: HomeViewModel
    lateinit var binding: ListContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.homeFactory.get() as HomeViewModel
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        setHasOptionsMenu(true)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener { viewModel.loadCards() }
        binding.title.setOnClickListener { viewModel.loadCards() }

        // The refresh indicator, the cards (HomeCardAdapter) and the unread count's menu title.
        viewModel.isLoading.observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))
        viewModel.cards.observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
        viewModel.unreadCount.observe(viewLifecycleOwner, HomeFragmentObserver(this, 2))
        return binding.root
    }

    /** The tab shows the shell's toolbar (with the bell) and bottom navigation, which other tabs may hide. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
            setToolbarLogoVisible(true)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateUnreadNotificationCount()
    }

    /** Shows the error view with its reload in place of the feed, or the feed again. */
    fun showEmptyState(show: Boolean) {
        binding.container.visibility = if (show) View.VISIBLE else View.GONE
        binding.refreshLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    @Deprecated("Options menu of the shell's toolbar")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    @Deprecated("Options menu of the shell's toolbar")
    override fun onPrepareOptionsMenu(menu: Menu) {
        val unread = viewModel.unreadCount.value ?: 0
        menu.findItem(R.id.homeNotificationsItem)?.title =
            if (unread > 0) getString(R.string.home_notifications_unread, unread) else getString(R.string.home_notifications_title)
    }

    @Deprecated("Options menu of the shell's toolbar")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.homeNotificationsItem) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.action_homeFragment_to_homeNotificationsFragment)
        return true
    }
}
