package life.ongo.android.app.fragments.account_setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.button.MaterialButton
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.AccountSetupActivity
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
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.launch
import testsupport.nextStartedComponent
import testsupport.signUp
import testsupport.waitFor

/**
 * Account setup (AccountSetupActivity's graph) for a signed-in member who has set neither an
 * experience level nor a goal: both are saved at the backend replacement, then the app goes on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class AccountSetupTest {
    @get:Rule
    val backend = AppBackend()

    /** Taps the option row at [position] of the step's list, then its Next button. */
    private fun AccountSetupActivity.pick(list: Int, position: Int, next: Int) {
        val options = findViewById<RecyclerView>(list)
        waitFor("the options") { options.findViewHolderForAdapterPosition(position) != null }
        options.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.accountSetupOptionButton).performClick()
        idleMainLooper()
        assertTrue(findViewById<MaterialButton>(next).isEnabled)
        findViewById<MaterialButton>(next).performClick()
    }

    @Test
    fun experienceThenGoalAreSavedAndThePremiumMemberGoesToTheMainShell() {
        backend.server.signUp("dana@example.org", "s3cret-pass", premium = true)
        DeviceSettings.email = "dana@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val activity = launch(AccountSetupActivity::class.java)

        awaitScreen(activity, AccountSetupExperienceFragment::class.java)
        activity.pick(R.id.accountSetupExperienceRecyclerView, 1, R.id.accountSetupExperienceNext)
        awaitScreen(activity, AccountSetupGoalFragment::class.java)
        activity.pick(R.id.accountSetupGoalRecyclerView, 2, R.id.accountSetupGoalNext)

        assertEquals(OGActivity::class.java.name, nextStartedComponent(RuntimeEnvironment.getApplication()))
        val member = backend.server.store.member(backend.server.store.userByEmail("dana@example.org")["_id"] as String)
        assertEquals("intermediate", member["exp"])
        assertEquals("build_strength", member["goal"])
    }
}
