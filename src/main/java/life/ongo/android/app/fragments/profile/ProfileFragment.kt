/*
 * Shows a profile screen with a paged timeline in a pull-to-refresh list. It shows the logged-in
 * user when the "Arg : User Id" argument is missing or empty, and the given user otherwise.
 * onCreateView takes the view models, support helper and feature-flag client from the app
 * component, drops a cached profile that belongs to someone else, binds the list, subscribes five
 * ProfileObserver instances and starts the first load. The options menu depends on that same
 * argument: the own-profile menu has a flag-controlled bookmark item, and another user's menu
 * opens report or block dialogs. Adapter callbacks send deletions through a drawer dialog to
 * WorkManager and send deep links to the navigation graph.
 */
package life.ongo.android.app.fragments.profile

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.RecyclerRefreshBinding
import com.devcycle.sdk.android.api.DevCycleClient as i_2
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.DialogOptionClickListener
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.profile.holder.ProfileHolderMarker
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.viewmodels.CommunityViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel
import life.ongo.android.app.workers.OGProfileItemDeleteWorker
import logging.AppLogHolder
import life.ongo.android.app.utils.support.OGSupportUtil as SupportRepository
import app.profile.timeline.ProfileTimelineAdapter
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.extensions.update

class ProfileFragment : Fragment(), ProfileHolderMarker {
    lateinit var profileViewModel: ProfileViewModel
    lateinit var userViewModel: CommunityViewModel
    lateinit var supportUtil: SupportRepository
    lateinit var dvcClient: i_2
    lateinit var binding: RecyclerRefreshBinding

    /**
     * The adapter is built with the fragment and lives across view recreation, so it is created
     * once. Registering the fragment as its item listener is what routes deleteItem and
     * didClickDeepLink here.
     */
    val adapter: ProfileTimelineAdapter = ProfileTimelineAdapter().also { it.itemListener = this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = arguments?.getString("Arg : User Id")
        // Actions are hidden only when viewing someone else. An id of "abc" hides them, while a
        // null or empty id shows them for the logged-in user's own profile.
        adapter.hideActions = !userId.isNullOrEmpty()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val userId = arguments?.getString("Arg : User Id")
        if (!userId.isNullOrEmpty()) {
            inflater.inflate(R.menu.menu_profile_user, menu)
        } else {
            // The bookmark item follows the FAVORITES flag and falls back to false when the client
            // has no value for it.
            val bookmarkVisible: Boolean = dvcClient.variable(OGFeatureFlags.FAVORITES.id, false).value
            inflater.inflate(R.menu.menu_profile, menu)
            menu.findItem(R.id.menuProfileBookmark).isVisible = bookmarkVisible

            // The title changes only once a profile has loaded; before that, the toolbar keeps
            // whatever title it already had.
            val userName = profileViewModel.profileResponse.value?.user?.fullName
            if (userName != null) {
                (activity as? OGActivity)?.supportActionBar?.title = userName
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        OGApplication.ogComponent.apply {
            profileViewModel = profileFactory.get()
            userViewModel = communityViewModelProvider.get()
            supportUtil = appResourceProvider.get() as SupportRepository
            this@ProfileFragment.dvcClient = provideDevCycleClient()
        }

        val userId = arguments?.getString("Arg : User Id")
        profileViewModel.apply {
            // Drop the cached profile when it belongs to a different user than the one to show
            var shouldBeginAgain = false
            // With id "abc" and cached "xyz", the cache is dropped. With no id, current "me" and
            // cached "other", the test passes and "other" != null also drops it. With no cached
            // response, null != "me" passes the test, but null != null leaves the cache alone.
            if (!userId.isNullOrEmpty() ||
                    (OGUser.currentUserId != null && profileResponse.value?.user?.objectId != OGUser.currentUserId)) {
                shouldBeginAgain = profileResponse.value?.user?.objectId != userId
            }

            if (shouldBeginAgain) {
                // Clearing the timeline user and invalidating its data source makes the paged list
                // reload, and nulling the response stops the previous user's profile from showing
                // meanwhile.
                profileTimelineDataSourceFactory.userId = ""
                profileTimelineDataSourceFactory.dataSource?.invalidate()
                profileResponse.value = null
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        // A refresh reloads the same user chosen at creation and passes true, unlike the initial
        // load below, which passes false.
        binding.swipeRefresh.setOnRefreshListener {
            if (userId.isNullOrEmpty()) {
                profileViewModel.loadLoggedInUserProfile(true)
            } else {
                profileViewModel.loadUserProfile(userId, true)
            }
        }

        binding.listRecycler.apply {
            val manager = LinearLayoutManager(context)
            // 1 is LinearLayoutManager.VERTICAL.
            manager.setOrientation(1)
            manager.recycleChildrenOnDetach = true
            layoutManager = manager
            adapter = this@ProfileFragment.adapter
            setHasFixedSize(false)
        }

        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed. Each one gets this fragment and a distinct index, 0 to 4, in the order the
        // streams are listed here.
        profileViewModel.profileResponse.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        profileViewModel.timelinePages.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        profileViewModel.isLoading.observe(viewLifecycleOwner, ProfileObserver(this, 2))
        profileViewModel.toastEvent.observe(viewLifecycleOwner, ProfileObserver(this, 3))
        profileViewModel.navigationEvent.observe(viewLifecycleOwner, ProfileObserver(this, 4))

        if (userId.isNullOrEmpty()) {
            profileViewModel.loadLoggedInUserProfile(false)
        } else {
            profileViewModel.loadUserProfile(userId, false)
        }

        // The view models and client that onCreateOptionsMenu reads are assigned earlier in this
        // method.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the report and block branches assign these two. Every other branch returns early,
        // so the shared dialog code after the when runs just for those two.
        var builder: DialogBuilder
        var listener: DialogInterface.OnClickListener

        when (item.itemId) {
            R.id.menuProfileBookmark -> {
                (activity as OGActivity).bottomNavigationView.selectedItemId = R.id.libraryFragment
                // Besides switching the bottom navigation to the library tab, this sets the view
                // model's loadingState to true.
                profileViewModel.loadingState.update(true)
                return true
            }
            R.id.menuProfileHelp -> {
                AnalyticsTracker.trackEvent("profile-help-pressed", null)
                supportUtil.openHelp(activity)
                return true
            }
            R.id.menuProfileSettings -> {
                AnalyticsTracker.trackEvent("profile-settings-pressed", null)
                val navController = findNavController()
                navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToSettingsFragment())
                return true
            }
            R.id.menuProfileReport -> {
                builder = DialogBuilder(requireContext())
                    .setTitle(R.string.community_report_dialog_title)
                    .setItems(R.array.community_report_reasons, ProfileDialogClickListener(this, 0))
                listener = DialogOptionClickListener(7)
            }
            R.id.menuProfileBlock -> {
                builder = DialogBuilder(requireContext())
                    .setTitle(R.string.community_block_dialog_title)
                    .setMessage(R.string.community_block_dialog_message)
                    .setPositiveButton(R.string.block, ProfileDialogClickListener(this, 1))
                listener = DialogOptionClickListener(8)
            }
            else -> {
                // Returning false leaves an unhandled item to the framework's other menu handlers.
                AppLogHolder.ErrorReporter.y()
                return false
            }
        }

        // Both dialogs get the same cancel button, and each is paired with its own
        // DialogOptionClickListener.
        builder.setNegativeButton(R.string.cancel, listener)
            .create().show()
        return true
    }

    override fun onResume() {
        super.onResume()
        (activity as? OGActivity)?.setCommunityFabVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
        }
        // The screen event always carries the logged-in user's id, even when another user's
        // profile is shown, and an empty string when nobody is logged in.
        val userId = OGUser.currentUserId ?: ""
        AnalyticsTracker.trackScreen("user-profile",
            mapOf("user" to userId))
    }

    override fun deleteItem(item: OGObject, type: OGSyncType) {
        // When the fragment is detached, no dialog is shown and nothing is deleted.
        val context = context ?: return
        val actions = listOf(OGDrawerAction(
            R.drawable.ic_delete_outline,
            context.resources.getString(R.string.profile_item_delete_title),
            null))
        // Deletion happens only when the single drawer action is picked, and then as background
        // work identified by the item's objectId and sync type rather than in this fragment.
        DrawerMenuActionDialog(context, actions, null) {
            WorkManager.getInstance(context)
                .enqueue(OGProfileItemDeleteWorker.build(item.objectId, type))
        }.show()
    }

    /** Opens the screen of the main graph that the deep link names, if one does. */
    override fun didClickDeepLink(deepLink: String) {
        val link = Uri.parse(deepLink)
        val controller = findNavController()
        // A link that the graph does not declare is ignored silently.
        if (controller.graph.hasDeepLink(link)) controller.navigate(link)
    }

    companion object {}
}
