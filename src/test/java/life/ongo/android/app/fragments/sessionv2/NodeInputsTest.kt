package life.ongo.android.app.fragments.sessionv2

import android.view.inputmethod.EditorInfo
import app.data.SessionDataDao
import app.data.SyncDao
import app.session.node.ActivitySessionNode
import com.telvora.android.ui.input.OGSessionListViewActivityInput
import com.telvora.session.model.activity_log.ActivityLogTemplate
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.viewmodel.ActivityNodeViewModel
import life.ongo.android.app.OGApplication
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.awaitAutoLogin

/**
 * The inputs the session player v2 rejects: an activity's view model logs only the values of its
 * template's metrics that were entered, and the list player's inputs refuse a value outside the
 * metric's range.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class])
class NodeInputsTest {

    /** The app's auto-login, started with the application, ends within the test that started it. */
    @After
    fun settle() = awaitAutoLogin()

    @Test
    fun anActivityLogsOnlyTheEnteredValuesOfItsTemplatesMetrics() {
        RuntimeEnvironment.getApplication()
        val component = OGApplication.ogComponent
        val node = ActivitySessionNode("e1", "e1", "Goblet squat", null, "goblet-squat",
            listOf(ActivityLogTemplate(ActivityType.REPS, null), ActivityLogTemplate(ActivityType.WEIGHT, null)), null, null)
        val viewModel = ActivityNodeViewModel(node, component.sessionDataProvider.get() as SessionDataDao,
            component.userRepositoryProvider.get() as SyncDao, "kg", "s1", "t1", "u1")

        viewModel.updateData(7, "rpe")
        viewModel.updateData(10, "reps")
        viewModel.updateData(3, "sets")

        assertEquals(listOf(ActivityType.REPS to 10.0), viewModel.saveActivityLogs().map { it.type to it.value })
    }

    @Test
    fun theListsInputsRefuseValuesOutsideTheirMetricsRange() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Without attributes an input is an RPE input, 1 to 10.
        val rpe = OGSessionListViewActivityInput(activity, null)
        var finished = ""
        rpe.finishedTypingListener = { finished = it }

        rpe.editText.setText("15")
        rpe.onEditorAction(rpe.editText, EditorInfo.IME_ACTION_DONE, null)
        assertEquals("", finished)

        rpe.editText.setText("8")
        rpe.onEditorAction(rpe.editText, EditorInfo.IME_ACTION_DONE, null)
        assertEquals("8", finished)
    }
}
