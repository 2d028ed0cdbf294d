package life.ongo.android.app.fragments.sessionv2

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.ImageButton
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.data.SessionDataDao
import app.session.node.AudioSessionNode
import app.session.timer.TimerControl
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import com.telvora.android.ui.input.OGSessionListViewActivityInput
import com.telvora.session.features.immersive_session.fragment.InputNodeFragment
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import com.telvora.session.features.listview.ListViewFragment
import com.telvora.session.use_cases.TimerUseCase
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor
import java.time.Duration

/**
 * In the list player: the list page lists the session's nodes; reps, weight and
 * RPE entered in an activity's row show on the set's page of the immersive player, under their
 * labels, and are saved as the activity's logs (on the device, queued for sync) when the set is
 * done in the player; a choice row's option is the choice node's answer and an
 * activity's done box completes it; a timer row's button shows pause while the timer runs and
 * play once it is paused; once the session moves on from its audio, no row shows the player's
 * controls.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ListPlayerTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    @Test
    fun aSetsValuesEnteredInTheListShowOnItsPageAndAreStoredAsActivityLogs() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val immersive = immersivePlayer(player)
        waitFor("the session's nodes") { immersive.viewModel!!.sessionViewModel.conditionedPath.size == 4 }
        val list = openList(player)
        waitFor("the list's rows") { list.findViewById<OGSessionListViewActivityInput>(R.id.itemSessionLVActivityReps) != null }
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.itemSessionLVTitle)?.text?.toString() }
        assertEquals(listOf("Get moving", "Mindset"), titles)
        val activityRow = { (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.view.View>(R.id.itemSessionLVActivityReps) != null } }
        // The set's page is open in the player before its values are entered in the list.
        activityRow().performClick()
        player.binding.sessionV2RightButton.performClick()
        val input = awaitNode(immersive, InputNodeFragment::class.java)
        player.binding.sessionV2LeftButton.performClick()
        idleMainLooper()
        enter(activityRow().findViewById(R.id.itemSessionLVActivityReps), "8")
        enter(activityRow().findViewById(R.id.itemSessionLVActivityWeight), "24.5")
        enter(activityRow().findViewById(R.id.itemSessionLVActivityRpe), "7")

        player.binding.sessionV2RightButton.performClick()
        idleMainLooper()
        assertEquals(listOf("Reps" to "8", "Weight (lbs)" to "24.5", "RPE" to "7"),
            listOf(input.binding.inputNodeReps, input.binding.inputNodeWeight, input.binding.inputNodeRpe).map { it.label to it.editText.text.toString() })
        input.binding.inputNodeNext.performClick()

        val dao = OGApplication.ogComponent.sessionDataProvider.get() as SessionDataDao
        waitFor("the set's logs on the device") { runBlocking { dao.getActivityLogById("goblet-squat") }.size == 3 }
        val logs = runBlocking { dao.getActivityLogById("goblet-squat") }.associateBy { it.type }
        assertEquals(8.0, logs.getValue("repetitions").value, 0.0)
        assertEquals(7.0, logs.getValue("rpe").value, 0.0)
        // Entered in the member's unit (pounds here), stored in kilograms.
        assertEquals(24.5 / 2.204623, logs.getValue("weight").value, 0.001)
        assertEquals("kg", logs.getValue("weight").units)
    }

    @Test
    fun aChoiceRowsOptionIsTheAnswerAndAnActivitysDoneBoxCompletesIt() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val session = immersivePlayer(player).viewModel!!.sessionViewModel
        waitFor("the session's nodes") { session.conditionedPath.size == 4 }
        val list = openList(player)

        waitFor("the choice's options") { list.findViewById<RecyclerView>(R.id.itemSessionLVChoiceOptions)?.childCount == 2 }
        list.findViewById<RecyclerView>(R.id.itemSessionLVChoiceOptions).getChildAt(0).performClick()
        waitFor("the option checked") {
            (list.findViewById<RecyclerView>(R.id.itemSessionLVChoiceOptions).getChildAt(0) as CompoundButton).isChecked
        }

        waitFor("the activity's row") { list.findViewById<View>(R.id.itemSessionLVActivityCheckBox) != null }
        list.findViewById<View>(R.id.itemSessionLVActivityCheckBox).performClick()
        assertTrue(session.isNodeExpanded(session.conditionedPath.last().id))
        assertEquals(true, session.atEnd.value)
    }

    @Test
    fun aTimerRowOffersPauseWhileItRunsAndPlayOnceItIsPaused() {
        val shell = startFromPreview(backend, "Strength Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val timer = awaitNode(immersivePlayer(player), TimerNodeFragment::class.java).primaryViewModel as TimerControl
        val list = openList(player)
        val button = { list.findViewById<ImageButton>(R.id.itemSessionLVPausePlay) }

        // Past the countdown's get-ready seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the timer running") { timer.state == TimerUseCase.State.RUNNING && button()?.visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_pause_white_28dp, shadowOf(button().drawable).createdFromResId)
        button().performClick()
        waitFor("the timer paused") { timer.state == TimerUseCase.State.PAUSED }
        assertEquals(R.drawable.ic_play_white_28dp, shadowOf(button().drawable).createdFromResId)
    }

    @Test
    fun onceTheSessionMovesOnFromItsAudioNoRowKeepsThePlayersControls() {
        val shell = startFromPreview(backend, "Full Body Sampler")
        allowScreensNotBuilt(shell)
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val session = immersivePlayer(player).viewModel!!.sessionViewModel
        waitFor("the session's nodes") { session.conditionedPath.any { it is AudioSessionNode } }
        val audio = session.conditionedPath.indexOfFirst { it is AudioSessionNode }
        session.selectPathIndex(audio)
        val list = openList(player)
        val controls = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.itemSessionLVPlayerControlView) } }
        waitFor("the audio row's controls") { controls().any { it.visibility == View.VISIBLE } }

        session.selectPathIndex(audio + 1)
        idleMainLooper()
        assertEquals(emptyList<View>(), controls().filter { it.visibility == View.VISIBLE })
    }

    /** Opens the player's list view by its left button; its rows. */
    private fun openList(player: SessionV2Fragment): RecyclerView {
        player.binding.sessionV2LeftButton.performClick()
        idleMainLooper()
        return player.childFragmentManager.fragments.first { it is ListViewFragment }.requireView()
            .findViewById(R.id.sessionV2ListViewRV)
    }

    private fun enter(input: OGSessionListViewActivityInput, text: String) {
        input.editText.setText(text)
        input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleMainLooper()
    }
}
