package life.ongo.android.app.fragments.settings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import android.widget.TextView
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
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
 * Previewing tracks as a coach: for a member whose role is not "user", the settings'
 * preview-tracks entry opens the coaches' track list, filled from the backend's tracks page, where a
 * program opens its preview; the list's back button returns to the settings.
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

        var preview = awaitScreen(shell, PreviewTracksFragment::class.java)
        waitFor("the coaches' tracks") { texts(preview.binding.trackRecycler).contains("Couch to 5K") }
        assertTrue(backend.server.store.requests.any { it.method == "GET" && it.path == "/api/tracks/page" })

        // A program's card counts its sessions and opens the program's preview.
        val tracks = preview.binding.trackRecycler
        val program = (0 until tracks.childCount).map { tracks.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.catalogCardTitleLabel).text == "Couch to 5K" }
        assertTrue(program.findViewById<TextView>(R.id.catalogCardSubtitleLabel).text.matches(Regex("\\d+ sessions - RUNNING")))
        program.performClick()
        val programPreview = awaitScreen(shell, ProgramPreviewFragment::class.java)
        waitFor("the program's packs") { texts(programPreview.binding.programPreviewRecyclerView).contains("Week 1") }

        // Back at the list, its back button (PreviewTracksClickListener) returns to the settings.
        shell.onBackPressedDispatcher.onBackPressed()
        preview = awaitScreen(shell, PreviewTracksFragment::class.java)
        preview.binding.goBackButton.performClick()
        awaitScreen(shell, OGSettingsFragment::class.java)
    }
}
