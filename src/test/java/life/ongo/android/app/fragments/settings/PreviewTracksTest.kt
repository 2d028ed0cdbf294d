package life.ongo.android.app.fragments.settings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import android.os.Bundle
import android.os.Parcel
import android.widget.TextView
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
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

    /** A coach's shell showing the preview-tracks list, opened from the settings. */
    private fun openCoachsTracks(): Pair<OGActivity, PreviewTracksFragment> {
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
        return shell to preview
    }

    @Test
    fun aCoachSeesTheBackendsTracks() {
        val (shell, list) = openCoachsTracks()
        var preview = list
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

    @Test
    fun aProgramsSessionPreviewKeepsItsSessionWhenTheAppIsRestored() {
        val (shell, preview) = openCoachsTracks()
        val tracks = preview.binding.trackRecycler
        (0 until tracks.childCount).map { tracks.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.catalogCardTitleLabel).text == "Couch to 5K" }.performClick()
        val programPreview = awaitScreen(shell, ProgramPreviewFragment::class.java)
        waitFor("the program's packs") { texts(programPreview.binding.programPreviewRecyclerView).contains("Week 1") }
        programPreview.binding.programPreviewStartButton.performClick()
        waitFor("the session's preview") { texts(awaitScreen(shell, SessionPreviewFragment::class.java).binding.recyclerView).contains("Week 1 Day 1") }

        // The app goes to the background and its process ends; the system keeps the saved state as a parcel.
        val state = Bundle()
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(shell), "controller").pause().saveInstanceState(state).stop()
        val parcel = Parcel.obtain().apply { state.writeToParcel(this, 0); setDataPosition(0) }
        val restored = Robolectric.buildActivity(OGActivity::class.java).setup(Bundle.CREATOR.createFromParcel(parcel)).get()

        waitFor("the restored session's preview") { texts(awaitScreen(restored, SessionPreviewFragment::class.java).binding.recyclerView).contains("Week 1 Day 1") }
    }
}
