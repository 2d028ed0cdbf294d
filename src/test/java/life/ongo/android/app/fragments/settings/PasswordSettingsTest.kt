package life.ongo.android.app.fragments.settings

import android.view.MotionEvent
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.button.MaterialButton
import life.ongo.android.app.activities.OGActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitAlertMessage
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor

/** Changing the password and creating one for a migrated account. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class PasswordSettingsTest {
    @get:Rule
    val backend = AppBackend()

    private fun ChangePasswordFragment.submit(current: String, new: String): MaterialButton {
        requireView().findViewById<com.telvora.android.ui.input.OGInput>(R.id.changePasswordCurrentPasswordEditText).editText.setText(current)
        requireView().findViewById<com.telvora.android.ui.input.OGInput>(R.id.changePasswordNewPasswordEditText).editText.setText(new)
        idleMainLooper()
        return requireView().findViewById(R.id.changePasswordCTAButton)
    }

    @Test
    fun aPasswordChangeIsAcceptedWithTheOldPassword() {
        backend.signInMember()
        val shell = openShell()
        val screen = shell.open(R.id.changePasswordFragment, ChangePasswordFragment::class.java)

        // A new password shorter than the minimum keeps the button off.
        assertFalse(screen.submit(MEMBER_PASSWORD, "short").isEnabled)
        screen.submit(MEMBER_PASSWORD, "a-longer-pass").performClick()

        waitFor("the password to change") { backend.server.store.userByEmail(MEMBER_EMAIL)!!["password"] == "a-longer-pass" }
        waitFor("the screen to close") { shell.navController.currentDestination?.id != R.id.changePasswordFragment }
    }

    @Test
    fun aPasswordChangeIsRefusedWithAWrongOldPassword() {
        backend.signInMember()
        val screen = openShell().open(R.id.changePasswordFragment, ChangePasswordFragment::class.java)

        screen.submit("not-my-password", "a-longer-pass").performClick()

        assertEquals(screen.getString(R.string.settings_change_pwd_dialog_error_desc), awaitAlertMessage())
        assertEquals(MEMBER_PASSWORD, backend.server.store.userByEmail(MEMBER_EMAIL)!!["password"])
    }

    /** The text of the snackbar the shell shows, once it is laid out. */
    private fun awaitSnackbarText(shell: OGActivity): TextView {
        var shown: TextView? = null
        waitFor("a snackbar") {
            shown = shell.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            shown?.isShown == true && shown?.layout != null
        }
        return shown!!
    }

    /** A tap on the word in the text view, where its layout draws it. */
    private fun TextView.tapWord(word: String) {
        val offset = text.indexOf(word) + 1
        val line = layout.getLineForOffset(offset)
        val x = totalPaddingLeft + layout.getPrimaryHorizontal(offset)
        val y = totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        idleMainLooper()
    }

    @Test
    // Drawn text, so the tap meets the link where the layout puts it.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMigratedMemberOfThePartnerCommunityIsAskedToCreateAPassword() {
        backend.signInMember()
        // The account came over from the partner app's Facebook sign-in.
        backend.server.store.userByEmail(MEMBER_EMAIL)!!["needsFacebookMigration"] = true
        val shell = openShell().switchCommunity(backend, "Partner Gym")

        // In that community the shell asks whether the account needs a password; the notice's
        // link opens the screen that creates one.
        awaitSnackbarText(shell).tapWord("here")
        val screen = awaitScreen(shell, CreatePasswordFragment::class.java)
        val binding = screen.binding

        binding.passwordEditText.setText("a-longer-pass")
        binding.confirmPasswordEditText.setText("a-longer-typo")
        idleMainLooper()
        // The confirmation must match.
        assertFalse(binding.saveButton.isEnabled)
        binding.confirmPasswordEditText.setText("a-longer-pass")
        idleMainLooper()
        assertTrue(binding.saveButton.isEnabled)
        binding.saveButton.performClick()

        waitFor("the password to be set") { backend.server.store.userByEmail(MEMBER_EMAIL)!!["password"] == "a-longer-pass" }
        assertTrue(backend.server.store.requests.any { it.path == "/api/user/set-password" })
    }
}
