package life.ongo.android.app.fragments.misc

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import android.widget.TextView
import life.ongo.android.app.activities.OGActivity
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.signUp
import testsupport.waitFor
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.nextStartedActivity
import testsupport.startActivity

/**
 * The maintenance notices, from the status host (the backend replacement's /system): a logged-out
 * launch during maintenance opens onboarding on its maintenance screen; a scheduled maintenance
 * is announced in the main shell with a warning.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class SystemMaintenanceTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun aLaunchDuringMaintenanceShowsTheMaintenanceScreen() {
        backend.server.store.underMaintenance = true
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        val onboarding = nextStartedActivity(app)!!
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
        assertTrue(onboarding.getBooleanExtra("isSystemMaintenance", false))
        val screen = awaitScreen(startActivity(onboarding) as OnboardingActivity, SystemMaintenanceFragment::class.java)
        assertTrue(screen.binding.detailText.text.contains(app.getString(R.string.app_name)))
        assertTrue(backend.server.store.requests.any { it.path == "/system" })
    }

    @Test
    fun aScheduledMaintenanceIsAnnouncedInTheMainShell() {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "get_fit", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        backend.server.store.maintenanceAlert = "Maintenance on Sunday from 2:00 to 4:00."
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        val shell = nextStartedActivity(app)!!
        assertEquals(OGActivity::class.java.name, shell.component?.className)
        val activity = startActivity(shell)
        waitFor("the warning") {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Maintenance on Sunday from 2:00 to 4:00."
        }
    }
}
