package life.ongo.android.app.fragments.sessionv2

import android.view.View
import androidx.navigation.findNavController
import app.data.SessionDataDao
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.awaitQuiet
import testsupport.awaitScreen
import testsupport.waitFor

/**
 * In the session player v2: finishing a session with the immersive player's Next on its
 * last node stores the completion on the device, sends it to the backend, syncs it and opens the
 * session-complete screen, once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SessionV2FinishTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    @Test
    fun finishingStoresAndSendsTheCompletionAndOpensTheSessionCompleteScreen() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val immersive = immersivePlayer(player)
        walkToTheSet(immersive).binding.inputNodeNext.performClick()

        val navController = shell.findNavController(R.id.nav_host_container)
        waitFor("the session-complete screen") { navController.currentDestination?.id == R.id.sessionCompleteFragment }
        assertEquals("Session complete", shell.findViewById<androidx.appcompat.widget.Toolbar>(R.id.og_toolbar).title.toString())
        val completeId = navController.currentBackStackEntry!!.arguments!!.getString("sessionCompleteId")!!
        val dao = OGApplication.ogComponent.sessionDataProvider.get() as SessionDataDao
        waitFor("the completion on the device, at the backend and synced") {
            runBlocking { dao.getSessionCompleteByObjectId(completeId) }.size == 1 &&
                backend.server.store.collection("sessionComplete").values.any { it["trackSession"] == "single-v2-sampler-p1-s1" } &&
                backend.server.store.requests.any { it.path == "/api/sync/bulk" }
        }
        assertEquals("single-v2-sampler-p1-s1", navController.currentBackStackEntry!!.arguments!!.getString("sessionId"))
        // One finish, one completion and one summary.
        awaitQuiet(backend.server)
        assertEquals(1, backend.server.store.collection("sessionComplete").values.count { it["trackSession"] == "single-v2-sampler-p1-s1" })
        assertEquals(1, navController.currentBackStack.value.count { it.destination.id == R.id.sessionCompleteFragment })
    }

    @Test
    fun aCompletionTheBackendRefusesIsKeptOnTheDeviceAndSynced() {
        backend.server.store.refusingCompletions = true
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        walkToTheSet(immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))).binding.inputNodeNext.performClick()

        val navController = shell.findNavController(R.id.nav_host_container)
        waitFor("the session-complete screen") { navController.currentDestination?.id == R.id.sessionCompleteFragment }
        val completeId = navController.currentBackStackEntry!!.arguments!!.getString("sessionCompleteId")!!
        val dao = OGApplication.ogComponent.sessionDataProvider.get() as SessionDataDao
        waitFor("the completion on the device and synced to the backend") {
            runBlocking { dao.getSessionCompleteByObjectId(completeId) }.size == 1 &&
                backend.server.store.collection("sessionComplete").containsKey(completeId)
        }
    }

    @Test
    fun theSetsLogsInTheCompletionsSummaryCarryNoTime() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val immersive = immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))
        walkToTheSet(immersive).binding.inputNodeNext.performClick()

        waitFor("the completion at the backend") {
            backend.server.store.collection("sessionComplete").values.any { it["trackSession"] == "single-v2-sampler-p1-s1" }
        }
        val complete = backend.server.store.collection("sessionComplete").values.first { it["trackSession"] == "single-v2-sampler-p1-s1" }
        val logs = (complete["trackSessionSummary"] as Map<*, *>)["activityLogs"] as List<*>
        // The set's rpe (6) and reps (12) were logged as values; neither was timed.
        assertEquals(listOf(6.0, 12.0), logs.map { ((it as Map<*, *>)["value"] as Number).toDouble() })
        assertEquals(listOf(0.0, 0.0), logs.map { ((it as Map<*, *>)["time"] as Number).toDouble() })
    }
}
