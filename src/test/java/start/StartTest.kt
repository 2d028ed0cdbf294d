package start

import backend.BackendServer
import java.io.File
import life.ongo.android.app.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.StoredSettingsApplication
import testsupport.nextStartedActivity
import testsupport.screenshot
import testsupport.shownScreen
import testsupport.startActivity

/**
 * The start (README): the backend replacement, then the app as a phone runs it, from the manifest's
 * Application and launcher activity on to each screen it opens by itself. Prints each activity and
 * fragment reached and saves a screenshot of each under target/start/.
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
            val app = RuntimeEnvironment.getApplication()
            println("start: backend replacement at ${backend.url()}; application ${app.javaClass.name}")
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val reached = mutableListOf<String>()
            while (intent != null && reached.size < 5) {
                val activity = startActivity(intent)
                val file = screenshot(activity, File("target/start/${reached.size + 1}-${activity.javaClass.simpleName}.png"))
                println("start: reached ${activity.javaClass.name}, showing ${shownScreen(activity)}; screenshot ${file.path}")
                reached += activity.javaClass.name
                intent = nextStartedActivity(app, timeoutMs = 10_000)
            }
            assertEquals(MainActivity::class.java.name, reached.first())
            assertTrue(File("target/start/1-MainActivity.png").length() > 0)
        } finally {
            awaitAutoLogin()
            awaitQuiet(backend)
            DeviceSettings.endpoint = null
            backend.stop()
        }
    }
}
