package life.ongo.android.app.fragments.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.time.Instant
import life.ongo.android.app.fragments.community.CommunityFragment
import life.ongo.android.app.fragments.library.texts
import life.ongo.android.app.fragments.settings.MEMBER_EMAIL
import life.ongo.android.app.fragments.settings.MEMBER_PASSWORD
import life.ongo.android.app.fragments.settings.OGSettingsFragment
import life.ongo.android.app.fragments.settings.openProfileTab
import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.openSettings
import life.ongo.android.app.fragments.settings.signInMember
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.shownFragment
import testsupport.signUp
import testsupport.waitFor

/**
 * The profile tab: the member's own profile and timeline, another member's profile
 * reported and blocked, a timeline item deleted.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ProfileTabTest {
    @get:Rule
    val backend = AppBackend()

    private val store get() = backend.server.store

    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    /** Sends a request as a member signs in elsewhere, through the backend's own API. */
    private fun postAs(email: String, password: String, path: String, body: String) {
        val login = JSONObject().put("email", email).put("password", password)
        val token = http.newCall(Request.Builder().url(backend.server.url() + "auth/local/login").post(login.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        http.newCall(Request.Builder().url(backend.server.url() + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody(json)).build()).execute().close()
    }

    /**
     * A member signed in, with a session they completed today on another device, which that
     * device synced to the backend replacement.
     */
    private fun memberWithACompletedSession() {
        backend.signInMember()
        val member = store.userByEmail(MEMBER_EMAIL)!!["_id"] as String
        val completion = JSONObject().put("_id", "session-complete-1").put("user", member).put("sessionTitle", "Box Breathing")
            .put("trackTitle", "Calm Mornings").put("isGoSession", false).put("createdAt", Instant.now().toString())
        val record = JSONObject().put("objType", "track-session-complete").put("objRef", "session-complete-1").put("change", "update").put("object", completion)
        postAs(MEMBER_EMAIL, MEMBER_PASSWORD, "api/sync/bulk", JSONArray().put(record).toString())
    }

    private fun timeline(profile: ProfileFragment): RecyclerView = profile.binding.listRecycler

    @Test
    fun theProfileTabShowsTheBackendsProfileAndTimeline() {
        memberWithACompletedSession()
        val shell = openShell()
        val profile = shell.openProfileTab()

        // Under the day's header, which names the day.
        waitFor("the completed session on the timeline") { texts(timeline(profile)).containsAll(listOf("Today", "Box Breathing", "Calm Mornings")) }
        assertEquals("Ada Runner", shell.supportActionBar?.title)
        // The menu's settings entry opens the settings.
        assertEquals(OGSettingsFragment::class.java, shell.openSettings().javaClass)
    }

    @Test
    fun anotherMembersProfileIsReportedAndBlockedAtTheBackend() {
        backend.signInMember()
        backend.server.signUp("grace@example.org", "another-pass")
        val other = store.userByEmail("grace@example.org")!!["_id"] as String
        postAs("grace@example.org", "another-pass", "api/newsfeed-stories",
            JSONObject().put("text", "Hill repeats done").put("type", "og.newsfeed-story.text").put("community", "community-ongo").toString())
        val shell = openShell()

        // Their avatar on their post in the community feed opens their profile.
        shell.findViewById<View>(R.id.communityFragment).performClick()
        val feed = awaitScreen(shell, CommunityFragment::class.java).binding.list
        fun post() = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.communityPostContentTextView)?.text?.contains("Hill repeats done") == true }
        waitFor("their post in the feed") { post() != null }
        post()!!.findViewById<View>(R.id.communityPostUserAvatar).performClick()
        val profile = awaitScreen(shell, ProfileFragment::class.java)
        waitFor("their profile") { profile.profileViewModel.profileResponse.value?.user?.objectId == other }

        val menu = shell.findViewById<Toolbar>(R.id.og_toolbar).menu
        waitFor("the profile's menu") { menu.findItem(R.id.menuProfileReport) != null }
        menu.performIdentifierAction(R.id.menuProfileReport, 0)
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        reasons.listView.performItemClick(null, 2, 2)
        waitFor("the report") { store.collection("report").values.any { it["objRef"] == other && it["reason"] == "Spam" } }

        menu.performIdentifierAction(R.id.menuProfileBlock, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the block") { store.collection("block").values.any { it["blocked"] == other } }
        waitFor("their profile to close") { shownFragment(shell) !== profile }
    }

    @Test
    fun aTimelineItemDeletedFromTheTabGoesThroughTheWorkerToTheBackend() {
        memberWithACompletedSession()
        val profile = openShell().openProfileTab()
        waitFor("the completed session on the timeline") { texts(timeline(profile)).contains("Box Breathing") }

        timeline(profile).findViewById<View>(R.id.profileCompleteMoreButton).performClick()
        val options = ShadowDialog.getLatestDialog()
        val actions = options.findViewById<RecyclerView>(R.id.dialogBottomComunityRecyclerOption)
        waitFor("the delete option") { actions.childCount > 0 }
        actions.getChildAt(0).performClick()

        waitFor("the delete record to be synced", 20_000) {
            store.requests.filter { it.path == "/api/sync/bulk" }.flatMap { call -> JSONArray(String(call.body)).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
                .any { it.optString("objType") == "track-session-complete" && it.optString("change") == "delete" && it.optString("objRef") == "session-complete-1" }
        }
    }
}
