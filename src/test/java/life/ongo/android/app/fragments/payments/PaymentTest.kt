package life.ongo.android.app.fragments.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import life.ongo.android.app.ActionPaymentsDirection
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.library.ActionLibraryFragmentToLibraryPaymentFragment
import life.ongo.android.app.fragments.library.ProgramPreviewToPaymentAction
import life.ongo.android.app.fragments.library.SessionPreviewToPaymentAction
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.utils.AuthUtil
import navigation.HomeToPaymentAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
 * The paywall from the places that open it, with Google Play Billing as it is here (no
 * Play Store: no plan, nothing can be bought) and with a Play Store of the tests' own that sells
 * the community's plans, one bought from its row and Subscribe; and the recovery of a purchase
 * left unacknowledged, at billing set-up.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class PaymentTest {
    @get:Rule
    val backend = AppBackend()

    @Before
    fun emptyStore() = PlayStore.reset()

    /** A signed-in member who is not premium, in the main shell. */
    private fun shell(): OGActivity {
        backend.server.signUp("lee@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        DeviceSettings.email = "lee@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        return launch(OGActivity::class.java)
    }

    private fun paymentManager() = OGApplication.ogComponent.accountManagerProvider.get() as OGPaymentManager

    private fun processed() = backend.server.store.requests.count { it.path == "/api/subscription/google/process" }

    @Test
    fun eachPlaceOpensThePaywallInItsContext() {
        val shell = shell()
        val places = mapOf<NavDirections, PaywallContext>(
            ActionPaymentsDirection(null, PaywallContext.SETTINGS_SUBSCRIPTION.context, false) to PaywallContext.SETTINGS_SUBSCRIPTION,
            ActionLibraryFragmentToLibraryPaymentFragment(null, PaywallContext.LIBRARY_UPSELL_CARD.context) to PaywallContext.LIBRARY_UPSELL_CARD,
            ProgramPreviewToPaymentAction(null, PaywallContext.LIBRARY_PROGRAM.context) to PaywallContext.LIBRARY_PROGRAM,
            SessionPreviewToPaymentAction(PaywallContext.LIBRARY_SINGLE.context) to PaywallContext.LIBRARY_SINGLE,
            HomeToPaymentAction(null, PaywallContext.HOME_UPSELL_CARD.context, true) to PaywallContext.HOME_UPSELL_CARD,
        )
        for ((direction, context) in places) {
            shell.navController.navigate(direction)
            idleMainLooper()
            assertEquals(context, awaitScreen(shell, PaymentFragment::class.java).currentContext())
            shell.findViewById<View>(R.id.paymentsFragmentCancelButton).performClick()
            idleMainLooper()
            assertFalse(shownFragment(shell) is PaymentFragment)
        }

        // The legacy paywall, in the payments graph, closes the same way.
        shell.navController.navigate(R.id.legacyPaymentFragment, bundleOf("context" to PaywallContext.DEEP_LINK.context))
        idleMainLooper()
        awaitScreen(shell, LegacyPaymentFragment::class.java)
        shell.findViewById<View>(R.id.paymentsFragmentCancelButton).performClick()
        idleMainLooper()
        assertFalse(shownFragment(shell) is LegacyPaymentFragment)
    }

    @Test
    fun withoutAPlayStoreNothingCanBeBought() {
        val shell = shell()
        shell.navController.navigate(ActionPaymentsDirection(null, PaywallContext.SETTINGS_SUBSCRIPTION.context, false))
        idleMainLooper()
        awaitScreen(shell, PaymentFragment::class.java)
        waitFor("the store's answer") { paymentManager().billingResponseCode != null }
        waitFor("the community's plans") { backend.server.store.requests.count { it.path == "/api/mobile/subscription/plans" } > 0 }
        idleMainLooper()
        assertEquals(0, shell.findViewById<RecyclerView>(R.id.paymentsFragmentPlanRecyclerView).childCount)

        shell.findViewById<View>(R.id.paymentsFragmentSubscribeButton).performClick()
        waitFor("the membership check") { backend.server.store.requests.count { it.path == "/api/mobile/subscription/member" } > 0 }
        idleMainLooper()

        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, paymentManager().billingResponseCode)
        assertTrue(shownFragment(shell) is PaymentFragment)
        assertEquals(0, processed())
        assertEquals(false, AuthUtil.loggedInState.value)
    }

    @Test
    @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"])
    fun aPlanChosenAndBoughtIsProcessedAcknowledgedAndUnlocksTheMember() {
        PlayStore.subscriptions += PlayStore.subscription("ongo_premium_monthly")
        PlayStore.subscriptions += PlayStore.subscription("ongo_premium_yearly", price = "$59.99", period = "P1Y")
        PlayStore.connect()
        val shell = shell()
        shell.navController.navigate(ActionLibraryFragmentToLibraryPaymentFragment(null, PaywallContext.LIBRARY_UPSELL_CARD.context))
        idleMainLooper()
        awaitScreen(shell, PaymentFragment::class.java)

        // The community's plans the store sells, its default plan selected with its trial.
        val plans = shell.findViewById<RecyclerView>(R.id.paymentsFragmentPlanRecyclerView)
        val subscribe = shell.findViewById<TextView>(R.id.paymentsFragmentSubscribeButton)
        waitFor("the plans") { plans.childCount == 2 }
        fun row(position: Int) = plans.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(listOf("Monthly", "Annual"), (0..1).map { row(it).findViewById<TextView>(R.id.itemPaymentPlanTitle).text.toString() })
        assertEquals(listOf(true, false), (0..1).map { row(it).isSelected })
        assertEquals("Start your 7-day free trial", subscribe.text.toString())
        assertTrue(shell.findViewById<TextView>(R.id.paymentsFragmentPaymentDisclaimer).text.startsWith("Try it free for 7 days, then pay $9.99."))

        // The member picks the yearly plan and subscribes: the store's purchase screen opens for it.
        row(1).performClick()
        idleMainLooper()
        assertEquals(listOf(false, true), (0..1).map { row(it).isSelected })
        assertTrue(shell.findViewById<TextView>(R.id.paymentsFragmentPaymentDisclaimer).text.contains("renews automatically at $59.99 per year"))
        subscribe.performClick()
        waitFor("the store's purchase screen") { PlayStore.purchaseScreen != null }
        assertEquals("ongo_premium_yearly", PlayStore.purchaseScreen!!.sku)

        // The member buys there; the store hands the app the purchase.
        PlayStore.buy("token-lee")

        waitFor("the member unlocked", timeoutMs = 30_000) { AuthUtil.loggedInState.value == true }
        assertEquals(1, processed())
        assertEquals(listOf("token-lee"), PlayStore.acknowledged)
        val member = backend.server.store.member(backend.server.store.userByEmail("lee@example.org")["_id"] as String)
        assertEquals("Google", member["membershipSource"])
        waitFor("the paywall to close") { shownFragment(shell) !is PaymentFragment }
    }

    @Test
    @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"])
    fun aPurchaseLeftUnacknowledgedIsRecoveredAtBillingSetUp() {
        PlayStore.subscriptions += PlayStore.subscription("ongo_premium_yearly", period = "P1Y")
        PlayStore.purchases += PlayStore.paidPurchase("ongo_premium_yearly", "token-left")
        shell()
        assertEquals(0, processed())

        PlayStore.connect()

        waitFor("the purchase recovered", timeoutMs = 30_000) { PlayStore.acknowledged == listOf("token-left") }
        assertEquals(1, processed())
        waitFor("the member unlocked") { AuthUtil.loggedInState.value == true }
    }
}
