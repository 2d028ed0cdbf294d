package life.ongo.android.app.fragments.settings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.nextStartedComponent
import testsupport.waitFor

/** Deleting the account from the help settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class DeleteAccountTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun deletingTheAccountFilesTheRequestAndLogsOut() {
        backend.signInMember()
        val shell = openShell()
        val help = shell.open(R.id.helpSettingsFragment, HelpSettingsFragment::class.java)
        help.awaitRows()

        // Without a subscription the deletion dialog comes first, then the screen for the contact e-mail.
        help.click("delete_account")
        waitFor("the deletion dialog") { shell.navController.currentDestination?.id == R.id.deleteAccountDialogFragment }
        val dialog = navHostChildren(shell).filterIsInstance<DeleteAccountDialogFragment>().single()
        dialog.binding.secondaryText.performClick()
        val screen = awaitScreen(shell, DeleteAccountFragment::class.java)
        assertEquals(MEMBER_EMAIL, screen.binding.editText.text.toString())
        screen.binding.editText.setText("reach-me@example.org")
        idleMainLooper()
        screen.binding.button.performClick()

        assertEquals(OnboardingActivity::class.java.name, nextStartedComponent(RuntimeEnvironment.getApplication()))
        val request = backend.server.store.requests.first { it.path == "/api/mobile/support/delete-account/request" }
        assertTrue(String(request.body).contains("reach-me@example.org"))
        assertNull(PrefsUtil.getEncryptedPrefs("auth").getString("email", null))
    }
}
