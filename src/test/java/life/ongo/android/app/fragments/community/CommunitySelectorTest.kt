package life.ongo.android.app.fragments.community

import android.view.ViewGroup
import android.widget.TextView
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.fragments.library.texts
import life.ongo.android.app.fragments.settings.awaitRows
import life.ongo.android.app.fragments.settings.click
import life.ongo.android.app.fragments.settings.openSettings
import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.signInMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.nextStartedActivity
import testsupport.startActivity
import testsupport.waitFor

/** Switching community from the settings (job 12). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class CommunitySelectorTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun switchingCommunityRelaunchesTheAppAndTheNextCallCarriesTheNewCommunity() {
        backend.signInMember()
        val shell = openShell()
        val settings = shell.openSettings()
        settings.awaitRows()
        settings.click("switch_community")
        val selector = awaitScreen(shell, CommunitySelectorFragment::class.java)
        val list = selector.binding.listView
        waitFor("the member's communities") { texts(list).containsAll(listOf("OnGo", "Trail Club")) }
        val switchedAt = backend.server.store.requests.size

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row is ViewGroup && (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == "Trail Club" } }
            .performClick()

        // The app resets and relaunches from its launcher activity.
        val relaunch = nextStartedActivity(RuntimeEnvironment.getApplication())!!
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        assertTrue(shell.isFinishing)
        startActivity(relaunch)
        waitFor("the relaunched app's next call") { backend.server.store.requests.drop(switchedAt).any { it.path.startsWith("/api/") } }
        val next = backend.server.store.requests.drop(switchedAt).first { it.path.startsWith("/api/") }
        assertEquals("trail", next.header("Ongo-Community-Identifier"))
    }
}
