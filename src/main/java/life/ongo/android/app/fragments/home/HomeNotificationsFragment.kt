package life.ongo.android.app.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.home.HomeNotificationsAdapter
import life.ongo.android.app.viewmodels.HomeViewModel
import life.ongo.android.app.viewmodels.markAllNotificationsAsReadBody
import navigation.HomeNotificationsObserver

/**
 * The member's in-app notifications (opened from the home toolbar's bell), newest first under their
 * age headers. Pulling to refresh marks them all read and loads them again; a tap marks one read
 * and follows its deep link.
 */
class HomeNotificationsFragment : Fragment() {

    lateinit var viewModel: HomeViewModel
    lateinit var notificationsAdapter: HomeNotificationsAdapter
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var statusView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.homeFactory.get() as HomeViewModel
        notificationsAdapter = HomeNotificationsAdapter(viewModel.homeRepository)
        val view = inflater.inflate(R.layout.fragment_home_notifications, container, false)
        swipeRefreshLayout = view.findViewById(R.id.homeNotificationsSwipeRefresh)
        statusView = view.findViewById(R.id.homeNotificationsStatus)
        view.findViewById<RecyclerView>(R.id.homeNotificationsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter
        }
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel.isRefreshing.value = true
            viewLifecycleOwner.lifecycleScope.launch { viewModel.markAllNotificationsAsReadBody() }
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner, HomeNotificationsObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, HomeNotificationsObserver(this, 1))
        viewModel.notifications.observe(viewLifecycleOwner, HomeNotificationsObserver(this, 2))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshLayout = null
        statusView = null
    }
}
