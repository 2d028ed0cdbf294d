package life.ongo.android.app.fragments.library

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.Player
import java.time.Instant
import life.ongo.android.app.activities.OGActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.waitFor

/**
 * A program's preview, and what it does with the member's run through the program:
 * restarting or leaving it and completing it once every session is done.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ProgramPreviewTest {
    @get:Rule
    val backend = AppBackend()

    private fun openPreview(title: String): ProgramPreviewFragment {
        val shell = openShell(backend)
        tapCatalogItem(shell, title)
        val preview = awaitScreen(shell, ProgramPreviewFragment::class.java)
        val list = preview.requireView().findViewById<RecyclerView>(R.id.programPreviewRecyclerView)
        waitFor("the program's packs") { texts(list).contains("Week 1") }
        return preview
    }

    /** The shell as a rotation leaves it: recreated from its saved state. */
    private fun rotate(shell: OGActivity): OGActivity =
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(shell), "controller").recreate().get() as OGActivity

    /** The preview of Couch to 5K for a member enrolled in it who has done its first session. */
    private fun previewWithProgress(): ProgramPreviewFragment {
        val shell = openShell(backend)
        backend.server.store.collection("enrollment")["e1"] = mutableMapOf("_id" to "e1", "user" to userId(), "track" to "track-c25k",
            "createdAt" to Instant.now().minusSeconds(3600).toString())
        backend.server.store.collection("sessionComplete")["c1"] = mutableMapOf("_id" to "c1", "user" to userId(),
            "track" to "track-c25k", "trackSession" to "track-c25k-p1-s1", "createdAt" to Instant.now().minusSeconds(60).toString())
        tapCatalogItem(shell, "Couch to 5K")
        val preview = awaitScreen(shell, ProgramPreviewFragment::class.java)
        waitFor("the program's progress") { preview.viewModel.programPreviewLiveData.value?.completedSessions == listOf("track-c25k-p1-s1") }
        return preview
    }

    /** Opens the preview's reset options from the toolbar. */
    private fun openResetOptions(preview: ProgramPreviewFragment) {
        preview.requireActivity().findViewById<Toolbar>(R.id.og_toolbar).menu.performIdentifierAction(R.id.programPreviewResetItem, 0)
        waitFor("the reset options") { preview.childFragmentManager.findFragmentByTag("Program Reset Options")?.view != null }
    }

    private fun userId() = backend.server.store.userByEmail("ada@example.org")["_id"]

    @Test
    fun aProgramFromTheLibraryShowsItsPacksAndSessions() {
        val preview = openPreview("Couch to 5K")
        val rows = texts(preview.binding.programPreviewRecyclerView)
        assertTrue(rows.toString(), rows.containsAll(listOf("Couch to 5K", "Running", "Week 1", "Week 1 Day 1", "Week 2")))
    }

    @Test
    fun theTrailerIsHandedToItsPlayer() {
        val preview = openPreview("Couch to 5K")
        preview.binding.programPreviewRecyclerView.findViewById<View>(R.id.viewHeaderProgramPreviewPlay).performClick()

        val trailer = awaitScreen(preview.requireActivity() as life.ongo.android.app.activities.OGActivity, ProgramVideoFragment::class.java)
        waitFor("the trailer in the player") {
            trailer.exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() == "https://media-cdn.example/videos/preview/playlist.m3u8"
        }
        assertEquals(trailer.exoPlayer, trailer.binding.programVideoPlayer.player)
    }

    @Test
    fun theTrailerPlayerIsPrepared() {
        val preview = openPreview("Couch to 5K")
        preview.binding.programPreviewRecyclerView.findViewById<View>(R.id.viewHeaderProgramPreviewPlay).performClick()

        val trailer = awaitScreen(preview.requireActivity() as life.ongo.android.app.activities.OGActivity, ProgramVideoFragment::class.java)
        waitFor("the trailer in the player") { trailer.exoPlayer.currentMediaItem != null }
        // An idle player without an error was never prepared and would never play.
        assertTrue(trailer.exoPlayer.playbackState != Player.STATE_IDLE || trailer.exoPlayer.playerError != null)
    }

    @Test
    fun restartingStartsANewIterationAndLeavingDisenrols() {
        // The member is enrolled and has done the program's first session.
        val preview = previewWithProgress()
        val shell = preview.requireActivity() as OGActivity

        // The toolbar's reset item (shown while the program-reset flag is on) opens the options
        // sheet; an option opens its confirmation, whose button acts once its undo has passed.
        fun confirm(option: (ProgramResetOptionFragment) -> View, button: (ProgramResetDialogFragment) -> View) {
            openResetOptions(preview)
            option(preview.childFragmentManager.findFragmentByTag("Program Reset Options") as ProgramResetOptionFragment).performClick()
            waitFor("the reset dialog") { (shell.supportFragmentManager.findFragmentByTag("Program Reset Dialog") as ProgramResetDialogFragment?)?.view != null }
            button(shell.supportFragmentManager.findFragmentByTag("Program Reset Dialog") as ProgramResetDialogFragment).performClick()
        }

        confirm({ it.binding.restartModeLayout }, { it.binding.primaryButton })
        waitFor("a second iteration") { backend.server.store.collection("iteration").values.count { it["track"] == "track-c25k" } == 2 }

        // The member does a session of the new run; the preview, reloaded, offers the options again.
        backend.server.store.collection("sessionComplete")["c2"] = mutableMapOf("_id" to "c2", "user" to userId(),
            "track" to "track-c25k", "trackSession" to "track-c25k-p1-s1", "createdAt" to Instant.now().plusSeconds(120).toString())
        preview.viewModel.loadProgramPreview("track-c25k", getIteration = true)
        waitFor("the new run's progress") { preview.viewModel.programPreviewLiveData.value?.completedSessions?.size == 1 && preview.viewModel.progressResetLiveData.value == false }
        confirm({ it.binding.leaveModeLayout }, { it.binding.secondaryButton })
        waitFor("the disenrolment") { backend.server.store.collection("enrollment").isEmpty() }
    }

    @Test
    fun anUndoneRestartShowsTheProgressAgain() {
        val preview = previewWithProgress()
        val shell = preview.requireActivity() as OGActivity
        fun shownCount() = preview.binding.programPreviewRecyclerView
            .findViewById<TextView>(R.id.viewHeaderProgramPreviewTotalSession)?.text.toString()
        waitFor("the session done") { shownCount().startsWith("1 /") }
        openResetOptions(preview)
        (preview.childFragmentManager.findFragmentByTag("Program Reset Options") as ProgramResetOptionFragment).binding.restartModeLayout.performClick()
        waitFor("the reset dialog") { shell.supportFragmentManager.findFragmentByTag("Program Reset Dialog")?.view != null }
        (shell.supportFragmentManager.findFragmentByTag("Program Reset Dialog") as ProgramResetDialogFragment).binding.primaryButton.performClick()
        waitFor("the progress cleared and its undo") {
            shownCount().startsWith("0 /") && shell.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null
        }

        shell.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor("the session done again") { shownCount().startsWith("1 /") }
    }

    @Test
    fun aProgramWhoseSessionsAreAllDoneIsCompleted() {
        val sessions = (1..5).map { "track-calm-p1-s$it" }
        val shell = openShell(backend)
        for (session in sessions) {
            backend.server.store.collection("sessionComplete")[session] = mutableMapOf("_id" to session, "user" to userId(),
                "track" to "track-calm", "trackSession" to session, "createdAt" to Instant.now().plusSeconds(60).toString())
        }
        tapCatalogItem(shell, "Ten Days of Calm")
        awaitScreen(shell, ProgramPreviewFragment::class.java)
        waitFor("the program's completion at the backend") { backend.server.store.collection("trackComplete").values.any { it["track"] == "track-calm" } }
        assertEquals(1, backend.server.store.collection("trackComplete").size)
    }

    @Test
    fun theResetOptionsOutliveARotation() {
        val preview = previewWithProgress()
        openResetOptions(preview)
        val restored = awaitScreen(rotate(preview.requireActivity() as OGActivity), ProgramPreviewFragment::class.java)
        waitFor("the reset options again") { restored.childFragmentManager.findFragmentByTag("Program Reset Options")?.view != null }
    }

    @Test
    fun aRestartConfirmedAfterARotationStartsANewIteration() {
        val preview = previewWithProgress()
        openResetOptions(preview)
        (preview.childFragmentManager.findFragmentByTag("Program Reset Options") as ProgramResetOptionFragment).binding.restartModeLayout.performClick()
        waitFor("the reset dialog") { preview.requireActivity().supportFragmentManager.findFragmentByTag("Program Reset Dialog")?.view != null }
        val rotated = rotate(preview.requireActivity() as OGActivity)
        waitFor("the reset dialog again") { rotated.supportFragmentManager.findFragmentByTag("Program Reset Dialog")?.view != null }
        (rotated.supportFragmentManager.findFragmentByTag("Program Reset Dialog") as ProgramResetDialogFragment).binding.primaryButton.performClick()
        waitFor("a second iteration") { backend.server.store.collection("iteration").values.count { it["track"] == "track-c25k" } == 2 }
    }
}
