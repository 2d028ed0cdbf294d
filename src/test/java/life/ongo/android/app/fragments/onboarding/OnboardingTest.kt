package life.ongo.android.app.fragments.onboarding

import android.widget.CheckBox
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.button.MaterialButton
import com.telvora.android.ui.input.OGInput
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import testsupport.awaitAlertMessage
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.launch
import testsupport.nextStartedActivity
import testsupport.signUp
import testsupport.nextStartedComponent
import testsupport.startActivity
import testsupport.startedNoActivity
import testsupport.waitFor

/**
 * Signing in and up with e-mail and password from the onboarding screens (OnboardingActivity's
 * graph, from its landing screen) against the backend replacement, and resetting a password.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class OnboardingTest {
    @get:Rule
    val backend = AppBackend()

    private val app get() = RuntimeEnvironment.getApplication()

    /** OnboardingActivity as a logged-out launch opens it, on its landing screen. */
    private fun onboarding(): OnboardingActivity {
        awaitAutoLogin()
        return launch(OnboardingActivity::class.java)
    }

    private fun OnboardingActivity.input(id: Int, text: String) = findViewById<OGInput>(id).editText.setText(text)

    private fun OnboardingActivity.loginScreen(): OnboardingActivity = apply {
        awaitScreen(this, OnboardingLandingFragment::class.java).binding.loginContainer.performClick()
        awaitScreen(this, OnboardingLoginFragment::class.java)
    }

    private fun OnboardingActivity.signUpScreen(email: String, password: String): OnboardingActivity = apply {
        awaitScreen(this, OnboardingLandingFragment::class.java).binding.createAccountButton.performClick()
        awaitScreen(this, OnboardingCreateAccountFragment::class.java)
        input(R.id.onboardingCreateAccountFirstNameField, "Bea")
        input(R.id.onboardingCreateAccountLastNameField, "Walker")
        input(R.id.onboardingCreateAccountEmailField, email)
        input(R.id.onboardingCreateAccountPasswordField, password)
        findViewById<CheckBox>(R.id.onboardingCreateAccountDisclaimer).isChecked = true
    }

    private fun OnboardingActivity.button(id: Int) = findViewById<MaterialButton>(id)

    @Test
    fun logInWithEmailAndPasswordOpensTheMainShell() {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "get_fit", exp = "beginner")
        val activity = onboarding().loginScreen()

        activity.input(R.id.onboardingLoginEmailField, "ada@example.org")
        activity.input(R.id.onboardingLoginPasswordField, "s3cret-pass")
        assertTrue(activity.button(R.id.onboardingLoginCTAButton).isEnabled)
        activity.button(R.id.onboardingLoginCTAButton).performClick()

        val main = nextStartedActivity(app)
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        startActivity(main!!)
        assertEquals(OGActivity::class.java.name, nextStartedComponent(app))
    }

    @Test
    fun aMalformedEmailKeepsLogInDisabled() {
        val activity = onboarding().loginScreen()

        activity.input(R.id.onboardingLoginEmailField, "ada@example")
        activity.input(R.id.onboardingLoginPasswordField, "s3cret-pass")

        assertFalse(activity.button(R.id.onboardingLoginCTAButton).isEnabled)
    }

    @Test
    fun signUpCreatesTheAccountAndGoesOn() {
        val activity = onboarding().signUpScreen("bea@example.org", "longenough")
        assertTrue(activity.button(R.id.onboardingCreateAccountCTAButton).isEnabled)
        activity.button(R.id.onboardingCreateAccountCTAButton).performClick()

        assertEquals(MainActivity::class.java.name, nextStartedComponent(app))
        val account = backend.server.store.userByEmail("bea@example.org")
        assertEquals("Bea", account["firstName"])
        assertEquals("longenough", account["password"])
    }

    @Test
    fun aShortPasswordKeepsSignUpDisabled() {
        val activity = onboarding().signUpScreen("bea@example.org", "short")

        assertFalse(activity.button(R.id.onboardingCreateAccountCTAButton).isEnabled)
    }

    @Test
    fun anEmailAlreadyTakenIsRefused() {
        backend.server.signUp("ada@example.org", "s3cret-pass")
        val activity = onboarding().signUpScreen("ada@example.org", "longenough")
        activity.button(R.id.onboardingCreateAccountCTAButton).performClick()

        assertEquals(activity.getString(R.string.onboarding_create_account_dialog_email_unavailable_desc), awaitAlertMessage())
        assertTrue(startedNoActivity(app))
        assertEquals("s3cret-pass", backend.server.store.userByEmail("ada@example.org")["password"])
    }

    @Test
    fun resetAForgottenPassword() {
        val activity = onboarding().loginScreen()
        activity.findViewById<TextView>(R.id.onboardingLoginForgotPasswordButton).performClick()
        awaitScreen(activity, OnboardingForgotPasswordFragment::class.java)

        activity.input(R.id.onboardingForgotEmailField, "ada@example.org")
        activity.button(R.id.onboardingForgotCTAButton).performClick()

        val title = activity.findViewById<TextView>(R.id.onboardingForgotTitle)
        waitFor("the reset to be confirmed") { title.text.toString() == activity.getString(R.string.onboarding_forgot_password_submitted_title) }
        val reset = backend.server.store.requests.single { it.path == "/api/users/resetPassword" }
        assertTrue(String(reset.body).contains("ada@example.org"))
    }
}
