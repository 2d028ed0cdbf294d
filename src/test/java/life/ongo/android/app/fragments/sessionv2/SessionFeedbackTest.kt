package life.ongo.android.app.fragments.sessionv2

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.launch
import testsupport.signUp
import testsupport.waitFor

/**
 * Session feedback: the drawer shown after a finished session sends the member's thumbs,
 * reasons and comment for the session to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SessionFeedbackTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun thumbsDownWithReasonsReachesTheBackend() {
        backend.server.signUp("ada@example.org", "s3cret-pass", "strength", "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val completeId = completeAtBackend("track-strong-p1-s1")

        val shell = launch(OGActivity::class.java)
        val drawer = FeedbackBottomDrawerFragment().apply { arguments = Bundle().apply { putString("Arg: Session Id", completeId) } }
        drawer.show(shell.supportFragmentManager, "feedback")
        waitFor("the feedback drawer") { drawer.view != null }
        val view = drawer.requireView()
        view.findViewById<RadioButton>(R.id.thumbsDown).performClick()
        view.findViewById<RadioButton>(R.id.radioTooHard).performClick()
        view.findViewById<RadioButton>(R.id.radioTooLong).performClick()
        view.findViewById<EditText>(R.id.edtComment).setText("Too many burpees")
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()

        waitFor("the feedback at the backend") { backend.server.store.requests.any { it.path.startsWith("/api/track-sessions/feedback/") } }
        val sent = backend.server.store.requests.single { it.path.startsWith("/api/track-sessions/feedback/") }
        assertEquals("/api/track-sessions/feedback/track-strong-p1-s1", sent.path)
        val feedback = JSONObject(String(sent.body))
        assertEquals(false, feedback.getBoolean("thumbsUp"))
        assertEquals("Too Hard", feedback.getString("thumbsDownDifficultyReason"))
        assertEquals("Too Long", feedback.getString("thumbsDownTimeReason"))
        assertEquals("Too many burpees", feedback.getString("feedbackText"))
    }

    /** The member's completion of the session, as the app stores it at the backend when it finishes. */
    private fun completeAtBackend(sessionId: String): String {
        val http = OkHttpClient()
        val token = http.newCall(Request.Builder().url(backend.server.url() + "auth/local/login")
            .post(JSONObject().put("email", "ada@example.org").put("password", "s3cret-pass").toString().toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        return http.newCall(Request.Builder().url(backend.server.url() + "api/track-sessions/$sessionId/complete").header("Authorization", "Bearer $token")
            .post(JSONObject().put("trackSession", sessionId).toString().toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()).getString("_id") }
    }
}
