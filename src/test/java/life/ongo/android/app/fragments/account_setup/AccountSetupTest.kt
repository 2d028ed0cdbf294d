package life.ongo.android.app.fragments.account_setup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.button.MaterialButton
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.AccountSetupActivity
import life.ongo.android.app.fragments.payments.PaymentFragment
import life.ongo.android.app.utils.AuthUtil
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
import testsupport.startedNoActivity
import testsupport.waitFor

/**
 * Account setup (AccountSetupActivity's graph) for a signed-in member who has set neither an
 * experience level nor a goal: both are saved at the backend replacement, then the app goes on to
 * the main shell, or to the paywall when the community takes payments (as the replacement's does)
 * and the member is not premium.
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

    @Test
    fun aMemberWhoIsNotPremiumLandsOnThePaywallWhereThePlayStoreOffersNoPlan() {
        backend.server.signUp("lee@example.org", "s3cret-pass")
        DeviceSettings.email = "lee@example.org"
        DeviceSettings.password = "s3cret-pass"
        val app = RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val activity = launch(AccountSetupActivity::class.java)

        awaitScreen(activity, AccountSetupExperienceFragment::class.java)
        activity.pick(R.id.accountSetupExperienceRecyclerView, 0, R.id.accountSetupExperienceNext)
        awaitScreen(activity, AccountSetupGoalFragment::class.java)
        activity.pick(R.id.accountSetupGoalRecyclerView, 0, R.id.accountSetupGoalNext)

        // Google Play billing is unavailable here: once the store has answered, no plan is listed or
        // chosen, and the member stays unpaid on the paywall.
        awaitScreen(activity, PaymentFragment::class.java)
        waitFor("the store's answer") { activity.findViewById<View>(R.id.paymentsFragmentProgressBar).visibility == View.GONE }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.paymentsFragmentPlanRecyclerView).adapter?.itemCount ?: 0)
        assertEquals("", activity.findViewById<TextView>(R.id.paymentsFragmentPaymentDisclaimer).text.toString())
        assertEquals(false, AuthUtil.loggedInState.value)
        assertTrue(startedNoActivity(app))

        // Closing the onboarding paywall goes on to the main shell.
        activity.findViewById<View>(R.id.paymentsFragmentCancelButton).performClick()
        assertEquals(OGActivity::class.java.name, nextStartedComponent(app))
    }
}
