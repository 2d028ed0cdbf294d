package start

import backend.BackendServer
import java.io.File
import android.app.Activity
import androidx.work.WorkManager
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OGActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.StoredSettingsApplication
import testsupport.nextStartedActivity
import testsupport.screenshot
import testsupport.shownScreen
import testsupport.signUp
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * The start (README): the backend replacement, then the app as a phone runs it, from the manifest's
 * Application and launcher activity on to each screen it opens by itself. Prints each activity and
 * fragment reached and saves a screenshot of each under target/start/ (target/start/signed-in/ for a
 * device with a stored sign-in).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun theAppStartsFromItsLauncher() {
        val backend = BackendServer().start()
        try {
            DeviceSettings.endpoint = backend.url()
            val reached = start(backend, File("target/start"))
            assertEquals(MainActivity::class.java.name, reached.first())
            assertTrue(File("target/start/1-MainActivity.png").length() > 0)
        } finally {
            stop(backend)
        }
    }

    @Test
    fun aStoredSignInStartsTheMainShellAndSchedulesThePeriodicSync() {
        val backend = BackendServer().start()
        try {
            backend.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
            DeviceSettings.endpoint = backend.url()
            DeviceSettings.email = "ada@example.org"
            DeviceSettings.password = "s3cret-pass"
            val reached = start(backend, File("target/start/signed-in"))
            assertEquals(listOf(MainActivity::class.java.name, OGActivity::class.java.name), reached)

            // Logging in scheduled the periodic sync with the WorkManager the manifest started.
            val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            waitFor("the periodic sync") { workManager.getWorkInfosForUniqueWork("sync_manager_job").get().isNotEmpty() }
            assertFalse(workManager.getWorkInfosForUniqueWork("sync_manager_job").get().single().state.isFinished)
        } finally {
            stop(backend)
        }
    }

    /** Runs the app from its launcher on to each activity it starts by itself; the activities reached. */
    private fun start(backend: BackendServer, screens: File): List<String> {
        val app = RuntimeEnvironment.getApplication()
        println("start: backend replacement at ${backend.url()}; application ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        var previous: ActivityController<Activity>? = null
        while (intent != null && reached.size < 5) {
            // The activity that finished when it started this one goes, as on a device.
            previous?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            previous = controller
            idleMainLooper()
            val activity = controller.get()
            val file = screenshot(activity, File(screens, "${reached.size + 1}-${activity.javaClass.simpleName}.png"))
            println("start: reached ${activity.javaClass.name}, showing ${shownScreen(activity)}; screenshot ${file.path}")
            reached += activity.javaClass.name
            intent = nextStartedActivity(app, timeoutMs = 10_000)
        }
        return reached
    }

    private fun stop(backend: BackendServer) {
        awaitAutoLogin()
        awaitQuiet(backend)
        DeviceSettings.endpoint = null
        DeviceSettings.email = null
        DeviceSettings.password = null
        backend.stop()
    }
}
