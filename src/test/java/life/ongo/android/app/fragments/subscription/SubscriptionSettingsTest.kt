package life.ongo.android.app.fragments.subscription

import android.view.View
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import life.ongo.android.app.activities.OGActivity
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
import testsupport.signUp
import testsupport.waitFor

/**
 * The subscription settings (job 83) and their cancellation (job 84), for a member whose Google Play
 * subscription the backend replacement holds, opened in the main shell as the help settings open
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SubscriptionSettingsTest {
    @get:Rule
    val backend = AppBackend()

    private fun subscriptionSettings(): OGActivity {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner", premium = true)
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val shell = launch(OGActivity::class.java)
        shell.navController.navigate(R.id.subscriptionSettingsFragment)
        idleMainLooper()
        awaitScreen(shell, SubscriptionSettingsFragment::class.java)
        return shell
    }

    @Test
    fun theSettingsShowTheBackendsPlanAndItsNextPayment() {
        val shell = subscriptionSettings()

        val expires = ZonedDateTime.parse(backend.server.store.member(backend.server.store.userByEmail("ada@example.org")["_id"] as String)["membershipExpires"] as String)
        val nextPayment = "Next payment: " + expires.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
        waitFor("the plan") { shell.findViewById<TextView>(R.id.settingsSubscriptionNextPayment).text.toString() == nextPayment }
        assertEquals("Subscription active for ada@example.org", shell.findViewById<TextView>(R.id.settingsSubscriptionTitle).text.toString())
        assertEquals("Cancel subscription", shell.findViewById<TextView>(R.id.settingsSubscriptionActionButton).text.toString())
    }

    @Test
    fun cancellingOpensTheConfirmationSheetWhereStayingClosesIt() {
        val shell = subscriptionSettings()
        val cancel = shell.findViewById<TextView>(R.id.settingsSubscriptionActionButton)
        waitFor("the plan") { cancel.text.toString() == "Cancel subscription" }

        cancel.performClick()
        idleMainLooper()
        val sheet = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SubscriptionCancellationDialogFragment>().single()
        val confirmation = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(confirmation is SubscriptionCancellationConfirmationFragment)
        assertTrue(sheet.dialog!!.isShowing)

        confirmation.requireView().findViewById<View>(R.id.subscriptionCancelConfirmationCTA).performClick()
        idleMainLooper()
        assertEquals(null, sheet.dialog)
        assertEquals(0, backend.server.store.requests.count { it.path == "/api/subscription/cancellation/survey" })
    }
}
