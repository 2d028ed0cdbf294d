package life.ongo.android.app.fragments.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import backend.BackendServer
import life.ongo.android.app.activities.OGActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.awaitScreen
import testsupport.signUp
import testsupport.waitFor

/**
 * The community tab (jobs 58 to 68), signed in through the backend replacement: another member's
 * posts and questions are there before the tab opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class CommunityTabTest {
    private lateinit var backend: BackendServer
    private val http = OkHttpClient()

    @Before
    fun signIn() {
        backend = BackendServer().start()
        DeviceSettings.endpoint = backend.url()
        backend.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        backend.signUp("bo@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
    }

    @After
    fun stopBackend() {
        awaitQuiet(backend)
        DeviceSettings.endpoint = null
        DeviceSettings.email = null
        DeviceSettings.password = null
        backend.stop()
    }

    /** Posts as the other member, through the backend's own API. */
    private fun postAsBo(path: String, body: JSONObject): String {
        val login = JSONObject().put("email", "bo@example.org").put("password", "s3cret-pass")
        val json = "application/json".toMediaType()
        val token = http.newCall(Request.Builder().url(backend.url() + "auth/local/login").post(login.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        return http.newCall(Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody(json)).build()).execute().use { it.body!!.string() }
    }

    private fun openCommunityTab(): Pair<OGActivity, CommunityFragment> {
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        shell.findViewById<View>(R.id.communityFragment).performClick()
        return shell to awaitScreen(shell, CommunityFragment::class.java)
    }

    private fun RecyclerView.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    @Test
    fun theFeedShowsTheCommunitysPosts() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Ran my first 5K today").put("type", "og.newsfeed-story.text").put("community", "community-ongo"))
        val (_, feed) = openCommunityTab()
        val list = feed.binding.list
        waitFor("the post in the feed") { list.texts().any { it.contains("Ran my first 5K today") } }
        assertTrue(backend.store.requests.any { it.path.endsWith("/latest") })
    }
}
