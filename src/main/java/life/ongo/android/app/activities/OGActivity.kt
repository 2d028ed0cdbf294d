/*
 * Hosts the navigation graph and wires the bottom bar, toolbar, back handling, deep links and
 * startup checks around it. onCreate takes its collaborators from OGApplication.ogComponent and
 * inflates the layout. It then builds the NavController and AppBarConfiguration that the
 * navigation helpers, onBackPressed and onNewIntent all share, and starts the migration and
 * maintenance status fetches and a Play Core update query. The init block collects the migration
 * view model's state only after onCreate has assigned it. onStart offers to resume a run tracker
 * session decoded from an encrypted file, and onResume refreshes the session on an IO coroutine.
 */
package life.ongo.android.app.activities

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import kotlinx.serialization.builtins.nullable
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.install.InstallException
import support.BaseActivity

import io.intercom.android.sdk.Intercom

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

import app.ongo.client.android.R

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import customtabs.CustomTabsHelper

import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.managers.AppUpdateHandler
import life.ongo.android.app.managers.IntercomManager
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.RunTrackerSaver
import life.ongo.android.app.utils.file.OGFileUtil
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.viewmodels.SettingDeleteAccountViewModel
import life.ongo.android.app.viewmodels.FacebookMigrationViewModel
import life.ongo.android.app.viewmodels.MacroCalculatorViewModel
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.extensions.showSnackbar
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import logging.AppLogHolder

class OGActivity : BaseActivity() {

    /**
     * Assigned in onCreate from the component; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var maintenanceModeViewModel: MaintenanceModeViewModel
    lateinit var facebookMigrationViewModel: FacebookMigrationViewModel
    lateinit var macroCalculatorViewModel: MacroCalculatorViewModel

    /**
     * Each lazy lookup runs findViewById on first access and keeps that result, so none of these
     * may be read before setContentView in onCreate.
     */
    val bottomNavigationView: BottomNavigationView by lazy { findViewById(R.id.bottom_navigation) }
    private val toolbarContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.toolbarContainer) }
    /**
     * Set in onCreate from the NavHostFragment in R.id.nav_host_container; the bottom bar setup,
     * onBackPressed and the deep link branch of onNewIntent all read it.
     */
    lateinit var navController: NavController
    private val toolbar: Toolbar by lazy { findViewById(R.id.og_toolbar) }
    private val toolbarLogo: ImageView by lazy { findViewById(R.id.og_toolbar_logo) }
    private val communityFab: FloatingActionButton by lazy { findViewById(R.id.og_activity_community_fab) }
    /**
     * Holds the four tab destinations as top level; both the toolbar wiring and onBackPressed use
     * it.
     */
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var authUtil: AuthUtil
    lateinit var runTrackerAutoSaveUtil: RunTrackerSaver
    lateinit var deleteAccountViewModel: SettingDeleteAccountViewModel

    /**
     * launchWhenCreated holds the block until the lifecycle reaches CREATED, which happens after
     * onCreate has assigned facebookMigrationViewModel; collectLatest cancels an unfinished emit
     * when a newer state arrives.
     */
    init {
        this.lifecycleScope.launchWhenCreated {
            // The state fetched later (NEEDS_MIGRATION) ends the hand-over that the first one
            // (UNKNOWN) made to the maintenance state, which never ends by itself.
            facebookMigrationViewModel.state.collectLatest(FacebookMigrationCollector(this@OGActivity)::emit)
        }
    }

    /**
     * With true, NavigationUI keeps items and destinations in sync; with false, a custom listener
     * keeps the back stack at the start destination plus the chosen tab.
     */
    fun setUpBottomNavigationWithState(hideBackButton: Boolean) {

        if (hideBackButton) {
            val navigationBarView = bottomNavigationView
            val controller = navController
            // NavigationUI's destination listener reaches the bar only through a WeakReference.
            NavigationUI.setupWithNavController(navigationBarView, controller)
        } else {
            val controller = navController
            // This id is read once, when the listener is installed, and the listener keeps using
            // it.
            val startDestinationId = controller.graph.findStartDestination().id
            bottomNavigationView.setOnItemSelectedListener { item ->
                if (item.itemId == R.id.home) {
                    // Return to the start destination of the graph
                    navController.popBackStack(startDestinationId, false, false)
                } else {
                    val navOptions = navOptions {
                        // Not inclusive, so everything above the start destination is cleared
                        // before the tab is pushed: tapping A then B leaves start, B rather than
                        // start, A, B.
                        popUpTo(startDestinationId)
                    }
                    navController.navigate(item.itemId, null, navOptions, null)
                }
                // Returning true lets the bar mark the tapped item as selected.
                true
            }
        }
    }

    fun setBottomNavigationVisible(isVisible: Boolean) {
        bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setCommunityFabVisible(isVisible: Boolean) {
        // Outside a running community the fab keeps whatever visibility it already has.
        if (CurrentCommunity.isRunningCommunity()) {
            communityFab.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setToolbarContainerVisible(isVisible: Boolean) {
        toolbarContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Tells of a request that failed, with the failure snackbar on top of the screen.
     */
    fun showErrorSnackbar() {
        showSnackbar(R.id.ogActivityTop, getString(R.string.og_error_message), showCloseButton = true, icon = SnackbarIcon.FAILURE, duration = 5000, dismissible = true)
    }

    fun setToolbarLogoVisible(isVisible: Boolean) {
        toolbarLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    override fun onBackPressed() {
        val controller = navController
        val configuration = appBarConfiguration
        // Back presses go through the controller and app bar configuration; on a top-level
        // destination, which has no up, the activity's own back handling runs.
        if (!NavigationUI.navigateUp(controller, configuration)) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These assignments must come before everything below and before the init block's
        // collector, which reads facebookMigrationViewModel.
        val component = OGApplication.ogComponent
        authUtil = component.viewModelFactoryProvider.get()
        runTrackerAutoSaveUtil = component.sessionFactory.get()
        maintenanceModeViewModel = component.healthViewModelFactory.get()
        facebookMigrationViewModel = component.apiStatusFactory.get()
        macroCalculatorViewModel = component.homeApiFactory.get()
        deleteAccountViewModel = component.userApiFactory.get()
        component.sessionComponentProvider.get()

        // The lazy view fields and the nav host lookup below only resolve once this layout is
        // inflated.
        setContentView(R.layout.activity_og)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container)
        // If the container holds no NavHostFragment, or no fragment at all, this cast throws.
        navController = (navHostFragment as NavHostFragment).navController

        val topLevelDestinationIds = setOf(
            R.id.homeFragment,
            R.id.libraryFragment,
            R.id.communityFragment,
            R.id.profileFragment
        )
        val destinationIds = HashSet<Int>()
        destinationIds.addAll(topLevelDestinationIds)
        // Listed destinations get no Up arrow. The fallback returns false, so navigateUp reports
        // false when the controller cannot go up.
        appBarConfiguration = AppBarConfiguration(destinationIds) { false }
        // Must follow the navController assignment, because the method reads that lateinit field.
        setUpBottomNavigationWithState(hideBackButton = true)

        val colorPrimary = getColor(R.color.colorPrimary)
        // Pick whichever of gray and white contrasts more with the primary color
        val grayColor = ContextCompat.getColor(this, R.color.ogGray6)
        val whiteColor = ContextCompat.getColor(this, R.color.white)
        // Ties go to gray. Example: gray scoring 3.1 and white 8.4 against the primary gives 3.1 <
        // 8.4, so white is chosen.
        val textColor =
            if (ColorUtils.calculateContrast(grayColor, colorPrimary) < ColorUtils.calculateContrast(whiteColor, colorPrimary)) whiteColor else grayColor
        toolbar.setTitleTextColor(textColor)
        // The toolbar becomes the action bar first, so NavigationUI can then drive its title and
        // Up icon from destination changes.
        setSupportActionBar(toolbar)
        val toolbar1 = toolbar
        val controller = navController
        val configuration = appBarConfiguration
        NavigationUI.setupWithNavController(toolbar1, controller, configuration)
        communityFab.setOnClickListener(CommunityFabClickListener(this))
        // true logs out and replaces this activity with OnboardingActivity; false shows a failure
        // snackbar; null is the idle value and does nothing.
        deleteAccountViewModel.deleteAccountResult
            .observe(this@OGActivity) { result: Boolean? ->
                when (result) {
                    true -> {

                        authUtil.logout()
                        val intent = Intent(this, OnboardingActivity::class.java)
                        // CLEAR_TOP with NEW_TASK, together with finish(), keeps this activity
                        // from staying under the onboarding screen after logout.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                    false -> {
                        val message = getString(R.string.delete_account_snackbar_delete_failure)
                        this.showSnackbar(R.id.ogActivityTop, message, showCloseButton = true, icon = SnackbarIcon.FAILURE, duration = 5000, dismissible = true)
                        // LiveData hands its latest value to the observer again when it
                        // re-attaches, for example after rotation, so resetting to null stops the
                        // snackbar from repeating.
                        deleteAccountViewModel.setDeleteAccountResult(null)
                    }
                    null -> {}
                }
            }
        // Both fetches run on every onCreate, including recreation; the migration result reaches
        // the activity through the collector in init.
        facebookMigrationViewModel.fetchStatus()
        maintenanceModeViewModel.fetchStatus()

        // Ask Play Core for update info and hand the result to the update listener
        val activityRef = WeakReference<Activity>(this)
        // The application context is used when it is available.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
        // The handler gets the activity and the manager only as weak references; the local
        // appUpdateManager is the strong one while the task is set up.
        val updateListener = AppUpdateHandler(activityRef, WeakReference(appUpdateManager))

        var appUpdateInfoTask: Task<AppUpdateInfo>? = null
        val manager = updateListener.appUpdateManagerRef.get()
        // If the manager has already been collected, no task is created and the listener is never
        // called. Without a Play Store connection the task fails with InstallException(-9).
        if (manager != null) {
            appUpdateInfoTask = manager.appUpdateInfo
        }

        // The listener runs on the main thread. Only a success listener is attached, so a failed
        // query ends without a callback here.
        appUpdateInfoTask?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Push handling runs for every new intent, before the data check, but only once
        // IntercomManager reports that it is initialized.
        if (IntercomManager.isInitialized) {
            Intercom.client().handlePushMessage()
        }
        // Intents without a data URI stop here, after the push handling.
        val data = intent.data ?: return

        AppLogHolder.logger
        data.toString()
        AppLogHolder.b()

        // Deep links are dispatched by their host
        when (data.host) {
            "macro-calc" -> {
                // The URL is fetched on the IO dispatcher. runBlocking then runs the launch code
                // on the main thread and holds this IO thread until that code returns.
                this.lifecycleScope.launch(Dispatchers.IO) {
                    val macroCalcUrl = macroCalculatorViewModel.getUrl()
                    runBlocking(Dispatchers.Main) {
                        if (macroCalcUrl != null) {
                            val activity = this@OGActivity
                            val uri = Uri.parse(macroCalcUrl)
                            // A null package means no Custom Tabs browser was found, so a plain
                            // VIEW intent is tried; it starts only when some activity resolves it,
                            // and otherwise nothing happens.
                            val customTabsPackage = CustomTabsHelper.getCustomTabsPackageName(activity)
                            if (customTabsPackage == null) {
                                val viewIntent = Intent("android.intent.action.VIEW", uri)
                                if (viewIntent.resolveActivity(activity.packageManager) != null) {
                                    activity.startActivity(viewIntent)
                                }
                            } else {
                                val tabsBuilder = CustomTabsIntent.Builder()
                                val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
                                // Tints the tab's toolbar with colorPrimary.
                                colorSchemeBuilder.setToolbarColor(activity.getColor(R.color.colorPrimary))
                                val colorSchemeParams = colorSchemeBuilder.build()
                                tabsBuilder.setDefaultColorSchemeParams(colorSchemeParams)
                                val customTabsIntent = tabsBuilder.build()
                                CustomTabsHelper.prepareCustomTabsIntent(activity, customTabsIntent.intent)
                                // Pinning the package makes launchUrl open the browser found above
                                // instead of leaving the choice to the system.
                                customTabsIntent.intent.setPackage(customTabsPackage)
                                customTabsIntent.launchUrl(activity, uri)
                            }
                        } else {
                            // A null URL from the view model lands here.
                            this@OGActivity.showSnackbar(R.id.ogActivityTop, "Unable to open macro calculator page.", icon = SnackbarIcon.FAILURE)
                        }
                    }
                }
            }

            "intercom" -> {
                // Opening the messenger also needs Intercom initialized; otherwise this link does
                // nothing.
                if (IntercomManager.isInitialized) {
                    Intercom.client().displayMessenger()
                }
            }
            else -> {
                // The copy leaves the incoming intent unchanged. With NEW_TASK set, handleDeepLink
                // clears the current back stack and rebuilds it for the link's destination instead
                // of pushing onto it.
                val newIntent = Intent(intent).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                navController.handleDeepLink(newIntent)
            }
        }
    }

    /*
     * #### Save state functions
     */

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to true, so a bundle without the key shows the bar.
        val showBottomView = savedInstanceState.getBoolean("showBottomView", true)
        setBottomNavigationVisible(showBottomView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume on the IO dispatcher and is not awaited, so the activity carries on
        // before the refresh finishes.
        this.lifecycleScope.launch(Dispatchers.IO) {
            authUtil.refreshSession()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // INVISIBLE also counts as hidden, and onRestoreInstanceState restores it as GONE.
        val isBottomViewVisible = bottomNavigationView.visibility == View.VISIBLE
        outState.putBoolean("showBottomView", isBottomViewVisible)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Offer to continue a run tracker session that was saved to disk
        var savedPresenter: RunTrackerPresenter? = null
        val fileHelper = runTrackerAutoSaveUtil.fileSerializer
        val folder = OGFolder.RUN_TRACKER
        try {
            // A failed cast and any read or decoding error jump to the catch below, which leaves
            // savedPresenter null; a null input skips decoding.
            val input = (fileHelper.fileUtil as OGFileUtil)
                .openEncryptedInput(folder, "runTrackerSavedWorkout")
            if (input != null) {
                val stream = ByteArrayOutputStream()
                // Copies the stream one byte at a time until read() returns -1 at the end of the
                // stream.
                while (true) {
                    val read = input.read()
                    if (read == -1) {
                        break
                    }
                    stream.write(read)
                }
                val json = stream.toString("UTF-8")
                // The nullable serializer turns the JSON literal null into a null presenter, and
                // then no dialog is shown.
                savedPresenter = kotlinx.serialization.json.Json.Default
                    .decodeFromString(RunTrackerPresenter.serializer().nullable, json)
            }
        } catch (e: Exception) {
            AppLogHolder.logger
            AppLogHolder.e()
        }
        // onStart runs each time the activity becomes visible, so this prompt comes back whenever
        // the file still decodes to a presenter.
        savedPresenter?.let {
            val listener = ResumeRunTrackerClickListener(this, it, 0)
            val cancelListener = RunTrackerDialogClickListener(this, 0)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.run_tracker_continue_title)
            builder.setMessage(R.string.run_tracker_continue_description)
            // Continue receives the decoded presenter; Discard and cancelling the dialog each have
            // their own listener.
            builder.setPositiveButton(R.string.run_tracker_continue_continue, listener)
            builder.setNegativeButton(R.string.run_tracker_continue_discard, cancelListener)
            builder.setOnCancelListener(RunTrackerCancelListener(this))
            builder.create().show()
        }
    }

    companion object
}
