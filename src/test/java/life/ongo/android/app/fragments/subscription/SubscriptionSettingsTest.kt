package life.ongo.android.app.fragments.subscription

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.payments.PaymentFragment
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.fragments.settings.awaitRows
import life.ongo.android.app.fragments.settings.click
import life.ongo.android.app.fragments.settings.openSettings
import life.ongo.android.app.globals.OGFeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.PlayStore
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.launch
import testsupport.shownFragment
import testsupport.signUp
import testsupport.waitFor

/**
 * The subscription settings and their cancellation, for a member whose Google Play
 * subscription the backend replacement holds, opened from the settings' Subscription row.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SubscriptionSettingsTest {
    @get:Rule
    val backend = AppBackend()

    private fun subscriptionSettings(premium: Boolean = true): OGActivity {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner", premium = premium)
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val shell = launch(OGActivity::class.java)
        // The settings' Subscription row, shown under the subscription-cancellation flag.
        DevCycleClient.servedValues[OGFeatureFlags.SUBSCRIPTION_CANCELLATION.id] = true
        shell.openSettings().apply { awaitRows(); assertTrue(findPreference<Preference>("subscription")!!.isVisible) }.click("subscription")
        awaitScreen(shell, SubscriptionSettingsFragment::class.java)
        return shell
    }

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    @Test
    fun theSettingsShowTheBackendsPlanAndItsNextPayment() {
        val shell = subscriptionSettings()

        val expires = ZonedDateTime.parse(backend.server.store.member(backend.server.store.userByEmail("ada@example.org")["_id"] as String)["membershipExpires"] as String)
        val nextPayment = "Next payment: " + expires.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
        // The plan's text and the end of loading, which shows the action button, arrive apart.
        waitFor("the plan") {
            shell.findViewById<TextView>(R.id.settingsSubscriptionNextPayment).text.toString() == nextPayment &&
                shell.findViewById<View>(R.id.settingsSubscriptionActionButton).isShown
        }
        assertEquals("Subscription active for ada@example.org", shell.findViewById<TextView>(R.id.settingsSubscriptionTitle).text.toString())
        assertEquals("Cancel subscription", shell.findViewById<TextView>(R.id.settingsSubscriptionActionButton).text.toString())
        assertTrue(shell.findViewById<View>(R.id.settingsSubscriptionActionButton).isShown)
        assertFalse(shell.findViewById<View>(R.id.settingsSubscriptionCTA).isShown)
    }

    /** A member without a subscription: "See plans" opens the paywall, where a purchase in the tests' store closes it. */
    @Test
    @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"])
    fun withoutASubscriptionSeePlansOpensThePaywallWhereABuyClosesIt() {
        PlayStore.reset()
        PlayStore.subscriptions += PlayStore.subscription("ongo_premium_monthly")
        PlayStore.subscriptions += PlayStore.subscription("ongo_premium_yearly", price = "$59.99", period = "P1Y")
        PlayStore.connect()
        val shell = subscriptionSettings(premium = false)
        val seePlans = shell.findViewById<TextView>(R.id.settingsSubscriptionCTA)
        waitFor("the plan") { shell.findViewById<TextView>(R.id.settingsSubscriptionTitle).text.endsWith("Check out our plans below.") }
        assertTrue(seePlans.isShown)
        assertFalse(shell.findViewById<View>(R.id.settingsSubscriptionActionButton).isShown)

        seePlans.performClick()
        idleMainLooper()
        assertEquals(PaywallContext.SETTINGS_SUBSCRIPTION, awaitScreen(shell, PaymentFragment::class.java).currentContext())
        val plans = shell.findViewById<RecyclerView>(R.id.paymentsFragmentPlanRecyclerView)
        waitFor("the plans") { plans.childCount == 2 }
        shell.findViewById<View>(R.id.paymentsFragmentSubscribeButton).performClick()
        waitFor("the store's purchase screen") { PlayStore.purchaseScreen != null }
        PlayStore.buy("token-ada")
        waitFor("the paywall to close") { shownFragment(shell) !is PaymentFragment }
    }

    /** Taps "Cancel subscription" once the plan shows; the cancellation sheet it opens. */
    private fun openCancellation(shell: OGActivity): SubscriptionCancellationDialogFragment {
        val cancel = shell.findViewById<TextView>(R.id.settingsSubscriptionActionButton)
        waitFor("the plan") { cancel.text.toString() == "Cancel subscription" }
        cancel.performClick()
        idleMainLooper()
        return shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SubscriptionCancellationDialogFragment>().single()
    }

    @Test
    fun cancellingOpensTheConfirmationSheetWhereStayingClosesIt() {
        val shell = subscriptionSettings()
        val sheet = openCancellation(shell)
        val confirmation = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(confirmation is SubscriptionCancellationConfirmationFragment)
        assertTrue(sheet.dialog!!.isShowing)

        confirmation.requireView().findViewById<View>(R.id.subscriptionCancelConfirmationCTA).performClick()
        idleMainLooper()
        assertEquals(null, sheet.dialog)
        assertEquals(0, backend.server.store.requests.count { it.path == "/api/subscription/cancellation/survey" })
    }

    @Test
    fun eachSurveyAnswerReachesTheBackendAndTheLastStepOpensThePlayStoresSubscriptions() {
        val shell = subscriptionSettings()
        val sheet = openCancellation(shell)
        val steps = sheet.childFragmentManager.fragments.single().childFragmentManager
        steps.fragments.single().requireView().findViewById<View>(R.id.subscriptionCancelConfirmationContinue).performClick()
        idleMainLooper()
        val survey = steps.fragments.single() as SubscriptionCancellationSurveyFragment
        val view = survey.requireView()
        val cta = view.findViewById<TextView>(R.id.subscriptionCancellationSurveyCTA)
        val answers = view.findViewById<RecyclerView>(R.id.subscriptionCancellationSurveyRecyclerView)
        val box = view.findViewById<EditText>(R.id.subscriptionCancellationSurveyEditText)
        fun tapAnswer(position: Int) = answers.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.accountSetupOptionButton).performClick().also { idleMainLooper() }
        fun next() = assertTrue(cta.isEnabled).also { cta.performClick(); idleMainLooper() }

        next() // step 1, before you go
        tapAnswer(4) // step 2: the reason
        tapAnswer(1) // step 3: the main benefit
        assertTrue(!cta.isEnabled) // a text step's call to action waits for its answer
        box.setText("My sister")
        next() // step 4: who to recommend
        box.setText("More running plans")
        next() // step 5: general feedback
        next() // step 6: are you sure
        assertEquals("Manage in Google Play", cta.text.toString())

        val sent = { backend.server.store.requests.filter { it.path == "/api/subscription/cancellation/survey" }.map { JSONObject(String(it.body)) } }
        waitFor("the survey's answers") { sent().size == 4 }
        assertEquals(setOf("why_cancel" to "no_longer_afford", "main_benefit" to "community_support", "who_to_recommend" to "My sister", "general_feedback" to "More running plans"),
            sent().map { it.getString("question") to it.getString("answer") }.toSet())
        assertEquals(1, sent().map { it.getString("session") }.distinct().size)

        next() // step 7: the store's subscriptions
        val intent = shadowOf(shell).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.android.vending", intent.`package`)
        assertTrue(intent.data.toString().startsWith("https://play.google.com/store/account/subscriptions?package="))
    }
}
