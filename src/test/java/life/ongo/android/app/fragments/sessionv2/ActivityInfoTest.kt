package life.ongo.android.app.fragments.sessionv2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.SessionDataDao
import app.entity.ActivityLogEntity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import com.telvora.session.features.activity_info.SessionActivityInfoFragment
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.library.texts
import android.view.inputmethod.EditorInfo
import com.telvora.session.features.immersive_session.fragment.InputNodeFragment
import com.telvora.session.features.listview.ListViewFragment
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor
import java.time.Duration
import java.time.Instant

/**
 * In the session player v2: when an activity is the session's current node, its info page
 * shows its info title and description and lists the sets logged for it before, by day (a set logged
 * in the session once), and a day folds its sets away.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ActivityInfoTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    /** The squats' info page, by taps: the list view's button, the squats' row, their page's right button. */
    private fun openSquatsInfo(player: SessionV2Fragment): SessionActivityInfoFragment {
        val immersive = immersivePlayer(player)
        player.binding.sessionV2LeftButton.performClick()
        idleMainLooper()
        val list = player.childFragmentManager.fragments.first { it is ListViewFragment }.requireView().findViewById<RecyclerView>(R.id.sessionV2ListViewRV)
        waitFor("the squats' row") { list.findViewById<View>(R.id.itemSessionLVActivityReps) != null }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.itemSessionLVActivityReps) != null }.performClick()
        player.binding.sessionV2RightButton.performClick()
        awaitNode(immersive, InputNodeFragment::class.java)
        player.binding.sessionV2RightButton.performClick()
        idleMainLooper()
        return player.childFragmentManager.fragments.first { it is SessionActivityInfoFragment } as SessionActivityInfoFragment
    }

    @Test
    fun theCurrentActivitysInfoPageListsItsEarlierSets() {
        val shell = startFromPreview(backend, "Strength Sampler")
        val dao = OGApplication.ogComponent.sessionDataProvider.get() as SessionDataDao
        val yesterday = Instant.now().minus(Duration.ofDays(1))
        runBlocking {
            dao.insert(listOf(ActivityLogEntity(objectId = "log-1", createdAt = yesterday, updatedAt = yesterday,
                activityId = "goblet-squat", date = yesterday, value = 10.0, type = "repetitions", group = "set-1")))
        }
        val info = openSquatsInfo(awaitScreen(shell, SessionV2Fragment::class.java))
        val history = info.requireView().findViewById<RecyclerView>(R.id.sessionV2ActivityInfoTable)
        waitFor("the activity's history") { texts(history).any { it.contains("10 reps") } }
        val day = java.time.format.DateTimeFormatter.ofPattern("MMMM d").format(yesterday.atZone(java.time.ZoneId.systemDefault()))
        assertTrue(texts(history).toString(), texts(history).first().endsWith(day) && texts(history).last() == "10 reps")
        assertEquals("Goblet squat", info.requireView().findViewById<TextView>(R.id.sessionV2ActivityInfoTitle).text.toString())
        assertEquals("Hold the weight at your chest and sit back.",
            info.requireView().findViewById<TextView>(R.id.sessionV2ActivityInfoDescription).text.toString())

        // A day's date folds its sets away.
        val dayRow = history.getChildAt(0)
        dayRow.findViewById<View>(R.id.itemActivityHistoryGroupDate).performClick()
        assertEquals(View.GONE, dayRow.findViewById<View>(R.id.itemActivityHistoryGroupCollection).visibility)
    }

    @Test
    fun aSetLoggedInTheSessionShowsOnceInItsDay() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val immersive = immersivePlayer(player)
        // The set: 12 reps, done with the session's last Next, which finishes and syncs the session.
        val input = walkToTheSet(immersive)
        input.binding.inputNodeReps.editText.setText("12")
        input.binding.inputNodeReps.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        input.binding.inputNodeNext.performClick()
        waitFor("the set at the backend") { backend.server.store.collection("sync").values.any { it["activity"] == "goblet-squat" && it["value"] == 12.0 } }

        // The session again, from its preview: the squats' info page lists the set once, in today.
        val asked = backend.server.store.requests.count { it.path.endsWith("/goblet-squat/history") }
        shell.onBackPressedDispatcher.onBackPressed()
        val start = awaitScreen(shell, SessionPreviewFragment::class.java).binding.sessionPreviewStartButton
        waitFor("the preview's start") { start.hasOnClickListeners() && start.isShown }
        start.performClick()
        val info = openSquatsInfo(awaitScreen(shell, SessionV2Fragment::class.java))
        val history = info.requireView().findViewById<RecyclerView>(R.id.sessionV2ActivityInfoTable)
        waitFor("the history from the backend, shown") {
            backend.server.store.requests.count { it.path.endsWith("/goblet-squat/history") } > asked && info.viewModel!!.loadingData.value == false
        }
        idleMainLooper()
        val today = java.time.format.DateTimeFormatter.ofPattern("MMMM d").format(java.time.LocalDate.now())
        assertEquals(texts(history).toString(), listOf(1, 1), listOf(texts(history).count { it.endsWith(today) }, texts(history).count { it.endsWith("12 reps") }))
    }

    @Test
    fun aSetLoggedInTheSessionIsSyncedWithItsSessionAndProgram() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val input = walkToTheSet(immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java)))
        input.binding.inputNodeReps.editText.setText("12")
        input.binding.inputNodeReps.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        input.binding.inputNodeNext.performClick()
        waitFor("the set at the backend") { backend.server.store.collection("sync").values.any { it["activity"] == "goblet-squat" } }
        val set = backend.server.store.collection("sync").values.first { it["activity"] == "goblet-squat" }
        assertEquals(listOf("single-v2-sampler-p1-s1", "single-v2-sampler"), listOf(set["session"], set["track"]))
    }
}
