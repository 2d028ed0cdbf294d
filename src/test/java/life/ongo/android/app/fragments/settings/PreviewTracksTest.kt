package life.ongo.android.app.fragments.settings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.library.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.signUp
import testsupport.waitFor

/**
 * Job 34, previewing tracks as a coach: for a member whose role is not "user", the settings'
 * preview-tracks entry opens the coaches' track list, filled from the backend's tracks page; its back
 * button returns to the settings.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class PreviewTracksTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun aCoachSeesTheBackendsTracks() {
        backend.server.signUp(MEMBER_EMAIL, MEMBER_PASSWORD, goal = "strength", exp = "beginner")
        backend.server.store.userByEmail(MEMBER_EMAIL)["role"] = "coach"
        DeviceSettings.email = MEMBER_EMAIL
        DeviceSettings.password = MEMBER_PASSWORD
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val shell = openShell()
        val settings = shell.open(R.id.settingsFragment, OGSettingsFragment::class.java)
        settings.awaitRows()

        settings.click("preview_tracks")

        val preview = awaitScreen(shell, PreviewTracksFragment::class.java)
        waitFor("the coaches' tracks") { texts(preview.binding.trackRecycler).contains("Couch to 5K") }
        assertTrue(backend.server.store.requests.any { it.method == "GET" && it.path == "/api/tracks/page" })

        // Its back button (PreviewTracksClickListener) returns to the settings.
        preview.binding.goBackButton.performClick()
        awaitScreen(shell, OGSettingsFragment::class.java)
    }
}
