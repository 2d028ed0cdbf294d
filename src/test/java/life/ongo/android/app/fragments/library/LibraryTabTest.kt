package life.ongo.android.app.fragments.library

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
import org.junit.Assert.assertEquals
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
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * Browsing the library: in a signed-in member's main shell the library tab, selected
 * in the bottom navigation, lists the catalog of the backend replacement under its featured
 * collection, whose "see more" lists the collection's category, which its tag chip leaves again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class LibraryTabTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().start()
        DeviceSettings.endpoint = backend.url()
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        val signup = JSONObject().put("firstName", "Ada").put("lastName", "Runner").put("email", "ada@example.org").put("password", "s3cret-pass")
        val token = http.newCall(Request.Builder().url(backend.url() + "api/users/signup").post(signup.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        http.newCall(Request.Builder().url(backend.url() + "api/community/account").header("Authorization", "Bearer $token")
            .post(JSONObject().put("goal", "strength").put("exp", "beginner").toString().toRequestBody(json)).build()).execute().close()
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

    @Test
    fun theLibraryTabListsTheCatalog() {
        val shell = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        shell.findViewById<View>(R.id.libraryFragment).performClick()
        idleMainLooper()
        val list = shell.findViewById<RecyclerView>(R.id.libraryRecyclerView)

        // The rows under the search header, as the list lays them out once the catalog has loaded.
        var titles = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        while (titles.size < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(25)
            idleMainLooper()
            titles = cardTitles(list)
        }

        assertEquals(listOf("Couch to 5K", "10K Builder", "Strong Foundations"), titles.take(3))
        assertTrue(backend.store.requests.any { it.path.endsWith("/all") })

        // The featured collection leads the list with its items; its "see more" lists
        // its category.
        val collection = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.catalogCollectionTitle) != null }
        assertEquals("Start Running", collection.findViewById<TextView>(R.id.catalogCollectionTitle).text.toString())
        val items = collection.findViewById<RecyclerView>(R.id.catalogCollectionRecyclerView)
        waitFor("the collection's items") {
            (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.catalogCardTitleLabel).text.toString() } ==
                listOf("Couch to 5K", "Easy 20-minute Run")
        }
        collection.findViewById<View>(R.id.catalogCollectionSeeAllButton).performClick()
        waitFor("the category") { cardTitles(list) == listOf("Couch to 5K", "10K Builder", "Easy 20-minute Run") }

        // The category's chip shows selected; a tap on it leaves the category: the featured row and the catalog again.
        waitFor("the chip selected") { tagChip(list, "Running").findViewById<View>(R.id.catalogTagSelected).isShown }
        tagChip(list, "Running").performClick()
        waitFor("the catalog again") { "Strong Foundations" in cardTitles(list) && "Start Running" in texts(list) }
        // No tag is left in the next search.
        shell.findViewById<View>(R.id.librarySearchCloseButton).performClick()
        shell.findViewById<android.widget.EditText>(R.id.librarySearchEditText).setText("Core")
        waitFor("the search") { backend.store.requests.any { it.path.endsWith("/search") && it.query["q"] == listOf("Core") } }
        assertTrue(backend.store.requests.filter { it.path.endsWith("/search") && it.query["q"] == listOf("Core") }.all { "tags[]" !in it.query })
    }

    private fun cardTitles(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.cardFilterTitleLabel)?.text?.toString() }
}
