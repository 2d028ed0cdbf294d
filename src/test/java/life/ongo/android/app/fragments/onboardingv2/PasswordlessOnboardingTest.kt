package life.ongo.android.app.fragments.onboardingv2

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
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
 * Passwordless sign-in and sign-up by e-mail code (the onboarding_v2 graph) against the backend
 * replacement. The graph is the one OnboardingActivity switches its host to when the
 * pwless_login_enabled bool or the passwordless-login flag is on (both are off here); the tests
 * switch it the same way.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class PasswordlessOnboardingTest {
    @get:Rule
    val backend = AppBackend()

    private val app get() = RuntimeEnvironment.getApplication()

    /** OnboardingActivity on the passwordless graph, at its e-mail screen with [address] entered and sent. */
    private fun emailScreen(address: String): Pair<OnboardingActivity, OnboardingV2EmailFragment> {
        awaitAutoLogin()
        val activity = launch(OnboardingActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavGraphContainer) as NavHostFragment
        host.navController.setGraph(R.navigation.onboarding_v2)
        idleMainLooper()
        awaitScreen(activity, OnboardingV2LandingFragment::class.java).binding.confirmButton.performClick()
        val screen = awaitScreen(activity, OnboardingV2EmailFragment::class.java)
        screen.binding.inputField.editText.setText(address)
        assertTrue(screen.binding.continueButton.isEnabled)
        screen.binding.continueButton.performClick()
        return activity to screen
    }

    private fun OnboardingV2EmailFragment.awaitCodeStep() =
        waitFor("the code step") { binding.formContainer.visibility == View.VISIBLE }

    private fun OnboardingV2EmailFragment.enterCode(code: String) {
        codeInputs.forEachIndexed { i, box -> box.setText(code[i].toString()) }
        assertTrue(binding.continueButton.isEnabled)
        binding.continueButton.performClick()
    }

    @Test
    fun logInWithTheCodeSentByEmail() {
        backend.server.signUp("ada@example.org", "s3cret-pass")
        val (_, screen) = emailScreen("ada@example.org")
        screen.awaitCodeStep()
        // A new code can be asked for once the resend timer has run out.
        waitFor("the resend timer") { screen.binding.secondaryButton.text.startsWith("Resend code in") }
        assertFalse(screen.binding.secondaryButton.isEnabled)

        screen.enterCode(backend.server.emailCode("ada@example.org"))

        assertEquals(MainActivity::class.java.name, nextStartedComponent(app))
    }

    @Test
    fun aWrongCodeIsRefused() {
        backend.server.signUp("ada@example.org", "s3cret-pass")
        val (activity, screen) = emailScreen("ada@example.org")
        screen.awaitCodeStep()

        screen.enterCode(if (backend.server.emailCode("ada@example.org") == "000000") "111111" else "000000")

        val warning = activity.getString(R.string.onboarding_v2_email_invalid_code)
        waitFor("the warning") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == warning }
        assertFalse(screen.binding.continueButton.isEnabled)
        assertTrue(startedNoActivity(app))
    }

    @Test
    fun anUnknownEmailSignsUpThenEntersTheCode() {
        val (activity, _) = emailScreen("cleo@example.org")
        awaitScreen(activity, OnboardingV2NewAccountDialogFragment::class.java).binding.primaryButton.performClick()
        val create = awaitScreen(activity, OnboardingV2CreateFragment::class.java)
        assertEquals("cleo@example.org", create.binding.emailInput.text)

        create.binding.passwordInput.editText.setText("Cleo")
        create.binding.confirmInput.editText.setText("Park")
        create.binding.rememberCheckBox.isChecked = true
        assertTrue(create.binding.submitButton.isEnabled)
        create.binding.submitButton.performClick()

        awaitScreen(activity, OnboardingV2EmailFragment::class.java).awaitCodeStep()
        assertEquals("Cleo", backend.server.store.userByEmail("cleo@example.org")["firstName"])
        assertNotNull(backend.server.emailCode("cleo@example.org"))
    }
}
