package life.ongo.android.app.fragments.settings

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.ui.databinding.DialogReviewBinding
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import io.intercom.android.sdk.Intercom
import life.ongo.android.app.fragments.misc.ReviewDialogFragment
import life.ongo.android.app.fragments.misc.ReviewFeedbackDialogFragment
import life.ongo.android.app.fragments.payments.PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * Help and support, the terms and privacy policy, rating the app, the
 * developer settings and the version entry.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class HelpAndRatingTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun supportOpensAConversationAndTheTermsOpenTheirAddress() {
        backend.signInMember()
        val shell = openShell()
        val help = shell.open(R.id.helpSettingsFragment, HelpSettingsFragment::class.java)
        help.awaitRows()
        val before = Intercom.client().messengerDisplays

        help.click("support")
        waitFor("the support conversation") { Intercom.client().messengerDisplays == before + 1 }
        help.click("tos")
        val terms = shadowOf(shell).nextStartedActivity
        help.click("privacy")
        val privacy = shadowOf(shell).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(Uri.parse(help.getString(R.string.tos_url)), terms.data)
        assertEquals(Uri.parse(help.getString(R.string.privacy_url)), privacy.data)
    }

    private fun promptRating(): Pair<life.ongo.android.app.activities.OGActivity, ReviewDialogFragment> {
        backend.signInMember()
        val shell = openShell()
        val dev = shell.open(R.id.developerSettingsFragment, DeveloperSettingsFragment::class.java)
        dev.awaitRows()
        dev.click("review_prompt")
        waitFor("the rating prompt") { navHostChildren(shell).any { it is ReviewDialogFragment } }
        return shell to navHostChildren(shell).filterIsInstance<ReviewDialogFragment>().single()
    }

    @Test
    fun underFiveStarsTheFeedbackDialogSendsFeedbackToSupport() {
        val (shell, prompt) = promptRating()
        val stars = DataBindingUtil.getBinding<DialogReviewBinding>(prompt.requireView())!!.ratingBar
        val before = Intercom.client().messengerDisplays

        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        waitFor("the feedback dialog") { navHostChildren(shell).any { it is ReviewFeedbackDialogFragment } }
        val feedback = navHostChildren(shell).filterIsInstance<ReviewFeedbackDialogFragment>().single()
        DataBindingUtil.getBinding<DialogReviewBinding>(feedback.requireView())!!.secondaryButton.performClick()
        idleMainLooper()

        assertEquals(4, PrefsUtil.getPrefs("appUsage").getInt("userAppRating", 0))
        assertEquals(before + 1, Intercom.client().messengerDisplays)
        waitFor("the dialogs to close") { shell.navController.currentDestination?.id == R.id.developerSettingsFragment }
    }

    @Test
    fun fiveStarsAskThePlayStoreForAReview() {
        val (shell, prompt) = promptRating()
        val stars = DataBindingUtil.getBinding<DialogReviewBinding>(prompt.requireView())!!.ratingBar

        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)

        // Without a Play Store here the review flow is refused; the prompt has closed all the same.
        waitFor("the prompt to close") { shell.navController.currentDestination?.id == R.id.developerSettingsFragment }
        assertEquals(5, PrefsUtil.getPrefs("appUsage").getInt("userAppRating", 0))
    }

    @Test
    fun theDeveloperSettingsOpenThePaywallAndTheVersionShowsTheBuild() {
        backend.signInMember()
        val shell = openShell()
        val settings = shell.open(R.id.settingsFragment, OGSettingsFragment::class.java)
        settings.awaitRows()

        settings.click("version")
        assertEquals(settings.getString(R.string.app_name) + " v1.74.2 #1784", ShadowToast.getTextOfLatestToast())

        settings.click("dev")
        val dev = awaitScreen(shell, DeveloperSettingsFragment::class.java)
        dev.awaitRows()
        dev.click("payment_screen")
        awaitScreen(shell, PaymentFragment::class.java)
    }
}
