package life.ongo.android.app.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import java.io.File
import java.lang.ref.WeakReference
import life.ongo.android.app.NotificationClickHandler
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.home.HomeFragment
import life.ongo.android.app.fragments.home.HomeNotificationsFragment
import life.ongo.android.app.managers.AppUpdateHandler
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.RunTrackerSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.nextStartedActivity
import testsupport.signUp
import testsupport.startActivity
import testsupport.waitFor

/**
 * The main shell's own entries and checks: the macro-calculator deep link, a push
 * notification's click, the in-app update listener, back on the home tab and the
 * offer to resume a saved run.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class OGActivityTest {
    @get:Rule
    val backend = AppBackend()

    private fun signIn(): String {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "get_fit", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        return backend.server.store.userByEmail("ada@example.org")["_id"] as String
    }

    @Test
    fun theMacroCalcDeepLinkOpensTheMembersCalculatorInTheBrowser() {
        val userId = signIn()
        val app = RuntimeEnvironment.getApplication()
        // A browser without Custom Tabs: the link opens in it.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup()
        awaitScreen(shell.get(), HomeFragment::class.java)

        shell.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vendorapp://macro-calc")))
        val opened = nextStartedActivity(app, 10_000)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://macro-calculator.example/?member=$userId", opened.dataString)
    }

    @Test
    fun aPushNotificationOpensItsScreenInTheShell() {
        signIn()
        val app = RuntimeEnvironment.getApplication() as OGApplication
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup()
        awaitScreen(shell.get(), HomeFragment::class.java)

        NotificationClickHandler(app).onClick(object : INotificationClickEvent {
            override val notification = object : INotification {
                override val launchURL: String? = "vendorapp://notifications"
            }
        })
        val push = nextStartedActivity(app)!!
        assertEquals(OGActivity::class.java.name, push.component?.className)
        assertEquals("vendorapp://notifications", push.dataString)

        // The running shell hands the link to its navigation, which restarts the task on it.
        shell.newIntent(push)
        val restarted = nextStartedActivity(app)!!
        awaitScreen(startActivity(restarted) as OGActivity, HomeNotificationsFragment::class.java)
    }

    @Test
    fun aPushNotificationWithoutALinkOpensTheShell() {
        signIn()
        val app = RuntimeEnvironment.getApplication() as OGApplication

        NotificationClickHandler(app).onClick(object : INotificationClickEvent {
            override val notification = object : INotification {
                override val launchURL: String? = null
            }
        })
        val push = nextStartedActivity(app)!!
        assertEquals(OGActivity::class.java.name, push.component?.className)
        awaitScreen(startActivity(push) as OGActivity, HomeFragment::class.java)
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateUpdateFlow() {
        signIn()
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        val store = FakeAppUpdateManager(shell)
        store.setUpdateAvailable(2)

        store.appUpdateInfo.addOnSuccessListener(AppUpdateHandler(WeakReference(shell), WeakReference(store)))
        waitFor("the immediate update flow") { store.isImmediateFlowVisible }
    }

    @Test
    fun backOnTheHomeTabLeavesTheApp() {
        signIn()
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        awaitScreen(shell, HomeFragment::class.java)

        shell.onBackPressed()
        idleMainLooper()
        assertTrue(shell.isFinishing)
    }

    @Test
    fun aSavedRunIsOfferedAndCanBeDiscarded() {
        signIn()
        val saver = OGApplication.ogComponent.sessionFactory.get() as RunTrackerSaver
        saver.save(RunTrackerPresenter(RunTrackerState.Paused, RunTrackerRunType.Running, emptyList(), emptyList(),
            600.0, 1500.0, "session-1", "element-1", "Run 2 km", 75))
        val saved = File(RuntimeEnvironment.getApplication().filesDir, "${life.ongo.android.app.utils.file.OGFolder.RUN_TRACKER.pathName}/runTrackerSavedWorkout")
        assertTrue(saved.exists())

        Robolectric.buildActivity(OGActivity::class.java).setup()
        idleMainLooper()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.run_tracker_continue_title),
            offer.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleMainLooper()
        assertFalse(offer.isShowing)
        assertFalse(saved.exists())
    }
}
