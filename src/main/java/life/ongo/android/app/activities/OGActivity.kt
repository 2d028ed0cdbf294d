package life.ongo.android.app.activities

import a6.r_2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.l3_2
import androidx.lifecycle.y0_2
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.j0_2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.install.InstallException
import com.google.crypto.tink.internal.v_2

import app.broadcast.q

import io.intercom.android.sdk.Intercom

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

import app.ongo.client.android.R

import customtabs.CustomTabsHelper

import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.managers.InAppUpdateListener
import life.ongo.android.app.managers.IntercomManager
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.RunTrackerAutoSaveUtil
import life.ongo.android.app.utils.file.EncryptedFileManager
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.viewmodels.DeleteAccountViewModel
import life.ongo.android.app.viewmodels.FacebookMigrationViewModel
import life.ongo.android.app.viewmodels.MacroCalculatorViewModel
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel

import kotlinx.coroutines.l0_2

import o9.p_2

class OGActivity : q() {

    lateinit var maintenanceModeViewModel: MaintenanceModeViewModel
    lateinit var facebookMigrationViewModel: FacebookMigrationViewModel
    lateinit var macroCalculatorViewModel: MacroCalculatorViewModel

    val bottomNavigationView: BottomNavigationView by lazy { findViewById(R.id.bottom_navigation) }
    private val toolbarContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.toolbarContainer) }
    lateinit var navController: NavHostController
    private val toolbar: Toolbar by lazy { findViewById(R.id.og_toolbar) }
    private val toolbarLogo: ImageView by lazy { findViewById(R.id.og_toolbar_logo) }
    private val communityFab: FloatingActionButton by lazy { findViewById(R.id.og_activity_community_fab) }
    lateinit var appBarConfiguration: i2.a
    lateinit var authUtil: AuthUtil
    lateinit var runTrackerAutoSaveUtil: RunTrackerAutoSaveUtil
    lateinit var deleteAccountViewModel: DeleteAccountViewModel

    init {
        // The block reads facebookMigrationViewModel, a lateinit assigned only in onCreate;
        // reading it any earlier throws UninitializedPropertyAccessException.
        y0_2.m(this).b {
            facebookMigrationViewModel.state.collect(FacebookMigrationCollector(this@OGActivity))
        }
    }

    fun setUpBottomNavigationWithState(hideBackButton: Boolean) {

        if (hideBackButton) {
            val navigationBarView = bottomNavigationView
            val controller = navController
            navigationBarView.setOnItemSelectedListener(b1.h_2(controller, 2))
            val ref = WeakReference(navigationBarView)
            // The destination listener reaches the bar only through a WeakReference.
            controller.b(i2.d_2(ref, controller))
        } else {
            val controller = navController
            // The start destination is read once, when the listener is set, and is not looked up
            // again for later selections.
            val startDestinationId = androidx.navigation.k_2.x(controller.k()).x
            bottomNavigationView.setOnItemSelectedListener { item ->
                if (item.itemId == com.appsflyer.R.id.home) {
                    // Return to the start destination of the graph
                    if (navController.v(startDestinationId, false, false)) {
                        navController.c()
                    }
                } else {
                    val navOptions = androidx.navigation.k_2.L {
                        j0_2.a(this, startDestinationId)
                    }
                    navController.o(item.itemId, null, navOptions, null)
                }
                true
            }
        }
    }

    fun setBottomNavigationVisible(isVisible: Boolean) {
        bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setCommunityFabVisible(isVisible: Boolean) {
        // Outside a running community the visibility request is ignored and the button keeps its
        // current state.
        if (CurrentCommunity.isRunningCommunity()) {
            communityFab.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setToolbarContainerVisible(isVisible: Boolean) {
        toolbarContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setToolbarLogoVisible(isVisible: Boolean) {
        toolbarLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    override fun onBackPressed() {
        val controller = navController
        val configuration = appBarConfiguration
        // Back presses go through the controller and app bar configuration; super.onBackPressed is
        // never called.
        v_2.w(controller, configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = OGApplication.ogComponent
        authUtil = component.utilsProvider.get()
        runTrackerAutoSaveUtil = component.syncProvider.get()
        maintenanceModeViewModel = component.healthViewModelFactory.get()
        facebookMigrationViewModel = component.timerProvider.get()
        macroCalculatorViewModel = component.settingsProvider.get()
        deleteAccountViewModel = component.notificationProvider.get()
        component.sessionViewModelProvider.get()

        setContentView(R.layout.activity_og)
        val navHostFragment = supportFragmentManager.F(R.id.nav_host_container)
        navController = (navHostFragment as NavHostFragment).J()

        val topLevelDestinationIds = setOf(
            R.id.homeFragment,
            R.id.libraryFragment,
            R.id.communityFragment,
            R.id.profileFragment
        )
        val destinationIds = HashSet<Int>()
        destinationIds.addAll(topLevelDestinationIds)
        appBarConfiguration = i2.a(destinationIds) { false }
        setUpBottomNavigationWithState(hideBackButton = true)

        val colorPrimary = getColor(R.color.colorPrimary)
        // Pick whichever of gray and white contrasts more with the primary color
        val grayColor = c1.b_2.a(this, R.color.ogGray6)
        val whiteColor = c1.b_2.a(this, R.color.white)
        // Gray and white are each scored against the primary color and the lower-scoring one
        // loses; on a tie gray is chosen.
        val textColor =
            if (e1.a.d(grayColor, colorPrimary) < e1.a.d(whiteColor, colorPrimary)) whiteColor else grayColor
        toolbar.setTitleTextColor(textColor)
        setSupportActionBar(toolbar)
        val toolbar1 = toolbar
        val controller = navController
        val configuration = appBarConfiguration
        controller.b(i2.e_2(toolbar1, configuration))
        toolbar1.setNavigationOnClickListener(
            i2.c_2(controller, configuration, 0)
        )
        communityFab.setOnClickListener(androidx.mediarouter.app.c_2(this, 23))
        deleteAccountViewModel.deleteAccountResult
            .e(this@OGActivity) { result: Boolean? ->
                when (result) {
                    // Log out before starting onboarding. CLEAR_TOP and NEW_TASK, together with
                    // finish(), keep this activity off the back stack.
                    true -> {

                        authUtil.logout()
                        val intent = Intent(this, OnboardingActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                    false -> {
                        val message = getString(R.string.delete_account_snackbar_delete_failure)
                        kotlin.coroutines.f_2.A(
                            this,
                            R.id.ogActivityTop,
                            message,
                            showCloseButton = true,
                            icon = SnackbarIcon.FAILURE,
                            duration = 5000,
                            autoDismiss = true
                        )
                        // Resetting to null, which the null branch ignores, keeps the same failure
                        // from showing a second snackbar if the value is delivered again.
                        deleteAccountViewModel.updateResult(null)
                    }
                    null -> {}
                }
            }
        // Both status checks start only after the observers above are registered.
        facebookMigrationViewModel.fetchStatus()
        maintenanceModeViewModel.fetchStatus()

        // Ask Play Core for update info and hand the result to the update listener
        val activityRef = WeakReference(this)
        // The instance is created at most once, under a lock on the class, so concurrent callers
        // share it. The application context is used when it is available.
        val updateComponent = synchronized(qa.b_2::class.java) {
            if (qa.b_2.a_3 == null) {
                val builder = r_2()
                val updateContext = t1.q(applicationContext ?: this, 7)
                builder.d = updateContext
                qa.b_2.a_3 = l3_2(updateContext)
            }
            qa.b_2.a_3
        }
        val appUpdateManager = (updateComponent.w as ra.c_2).a() as qa.e_2
        // The listener holds the activity and the manager only through weak references, so a
        // pending task does not keep either one reachable.
        val updateListener = InAppUpdateListener(activityRef, WeakReference(appUpdateManager))

        var appUpdateInfoTask: p_2? = null
        val manager = updateListener.appUpdateManagerRef.get()
        // If the manager has already been collected, no task is created and the listener is never
        // called.
        if (manager != null) {
            val packageName = manager.c.packageName
            val updateService = manager.a
            val connection = updateService.a_3
            // With no service connection the task fails at once with InstallException(-9).
            // Priority 6 is Log.ERROR, so the message is logged only when that level is enabled.
            if (connection == null) {
                val logger = qa.k_2.e
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", u3.a.g(logger.d, "onError(%d)", arrayOf<Any>(-9)))
                }
                appUpdateInfoTask = ud.e_2.q(InstallException(-9))
            } else {
                qa.k_2.e.f(
                    "requestUpdateInfo(%s)",
                    packageName
                )

                val taskSource = o9.i_2()
                val request = qa.g_2(updateService, taskSource, packageName, taskSource)
                connection.a().post(qa.g_2(connection, taskSource, taskSource, request, 2))
                appUpdateInfoTask = taskSource.a
            }
        }

        // The listener is attached only when a task was created, whether it succeeded or failed.
        appUpdateInfoTask?.d(o9.j_2.a, updateListener)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (IntercomManager.isInitialized) {
            Intercom.client().handlePushMessage()
        }
        // Intercom pushes are handled first, so even an intent with no data reaches Intercom.
        val data = intent.data ?: return

        pi.a.a
        data.toString()
        lb.c_2.b()

        // Deep links are dispatched by their host
        when (data.host) {
            "macro-calc" -> {
                w8.a.L(y0_2.m(this), l0_2.c) {
                    val macroCalcUrl = macroCalculatorViewModel.getMacroCalculatorUrl()
                    w8.a.q0(kotlinx.coroutines.internal.p_2.a_3) {
                        if (macroCalcUrl != null) {
                            val activity = this@OGActivity
                            val uri = Uri.parse(macroCalcUrl)
                            val customTabsPackage = CustomTabsHelper.getCustomTabsPackageName(activity)
                            // With no Custom Tabs provider, a plain VIEW intent is started only if
                            // some activity resolves it. Otherwise nothing opens, which avoids
                            // ActivityNotFoundException.
                            if (customTabsPackage == null) {
                                val viewIntent = Intent("android.intent.action.VIEW", uri)
                                if (viewIntent.resolveActivity(activity.packageManager) != null) {
                                    activity.startActivity(viewIntent)
                                }
                            } else {
                                val tabsBuilder = n.d_2()
                                val colorSchemeBuilder = com.google.firebase.messaging.t_2(1)
                                colorSchemeBuilder.c =
                                    activity.getColor(R.color.colorPrimary) or 0xFF000000.toInt()
                                val colorSchemeParams = colorSchemeBuilder.h()
                                tabsBuilder.j = colorSchemeParams.F()
                                val customTabsIntent = tabsBuilder.a()
                                CustomTabsHelper.prepareCustomTabsIntent(activity, customTabsIntent.d as Intent)
                                (customTabsIntent.d as Intent).setPackage(customTabsPackage)
                                customTabsIntent.l(activity, uri)
                            }
                        } else {
                            kotlin.coroutines.f_2.A(
                                this@OGActivity,
                                R.id.ogActivityTop,
                                "Unable to open macro calculator page.",
                                icon = SnackbarIcon.FAILURE
                            )
                        }
                    }
                }
            }

            "intercom" -> {
                if (IntercomManager.isInitialized) {
                    Intercom.client().displayMessenger()
                }
            }
            else -> {
                // Other hosts go to the navigation controller. It gets a flagged copy, so the
                // received intent stays unchanged.
                val newIntent = Intent(intent).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                navController.m(newIntent)
            }
        }
    }

    /*
     * #### Save state functions
     */

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The bar defaults to visible when no saved state holds the key.
        val showBottomView = savedInstanceState.getBoolean("showBottomView", true)
        setBottomNavigationVisible(showBottomView)
    }

    override fun onResume() {
        super.onResume()
        // The session is refreshed on every resume, not only on first start.
        w8.a.L(y0_2.m(this), l0_2.c) {
            authUtil.refreshSession()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE are both saved as false. The key
        // must match the one read in onRestoreInstanceState.
        val isBottomViewVisible = bottomNavigationView.visibility == View.VISIBLE
        outState.putBoolean("showBottomView", isBottomViewVisible)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Offer to continue a run tracker session that was saved to disk
        var savedPresenter: RunTrackerPresenter? = null
        val fileHelper = runTrackerAutoSaveUtil.fileHelper
        val folder = OGFolder.RUN_TRACKER
        // Any failure while opening, reading or parsing the save is logged and swallowed, and no
        // dialog is shown.
        try {
            val input = (fileHelper.fileManager as EncryptedFileManager)
                .openFileInput(folder, "runTrackerSavedWorkout")
            // A null stream means nothing was saved, so nothing is offered.
            if (input != null) {
                val stream = ByteArrayOutputStream()
                while (true) {
                    // Read one byte at a time until read() returns -1 at end of stream, then
                    // decode all the bytes together as UTF-8.
                    val read = input.read()
                    if (read == -1) {
                        break
                    }
                    stream.write(read)
                }
                val json = stream.toString("UTF-8")
                savedPresenter = kotlinx.serialization.json.b_2.d
                    .a(kg.a.b(RunTrackerPresenter.serializer()), json)
            }
        } catch (e: Exception) {
            pi.a.a
            lb.c_2.e()
        }
        // The continue dialog appears only when a saved session was decoded.
        savedPresenter?.let {
            val listener = ResumeRunTrackerClickListener(this, it, 0)
            val cancelListener = RunTrackerDialogClickListener(this, 0)
            val builder = f.m_2(this)
            builder.setTitle(R.string.run_tracker_continue_title)
            builder.setMessage(R.string.run_tracker_continue_description)
            builder.setPositiveButton(R.string.run_tracker_continue_continue, listener)
            builder.setNegativeButton(R.string.run_tracker_continue_discard, cancelListener)
            // Dismissing the dialog with back or an outside tap uses this listener, not the
            // discard button's.
            builder.setOnCancelListener(RunTrackerCancelListener(this))
            builder.create().show()
        }
    }

    companion object
}
