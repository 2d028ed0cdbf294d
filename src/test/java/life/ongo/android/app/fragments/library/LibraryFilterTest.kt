package life.ongo.android.app.fragments.library

import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import life.ongo.android.app.activities.OGActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.waitFor

/** The library's search, tag chips, type filter and bookmarks-only filter narrow its list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h2560dp")
class LibraryFilterTest {
    @get:Rule
    val backend = AppBackend()

    private fun titles(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<android.widget.TextView>(R.id.cardFilterTitleLabel)?.text?.toString()
    }

    /** The library tab, once it lists the catalog. */
    private fun openCatalog(): Pair<OGActivity, RecyclerView> {
        val shell = openShell(backend)
        val list = shell.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        waitFor("the catalog") { titles(list).size >= 7 }
        return shell to list
    }

    @Test
    fun aSearchNarrowsTheList() {
        val (shell, list) = openCatalog()
        shell.findViewById<View>(R.id.librarySearchCloseButton).performClick()
        shell.findViewById<EditText>(R.id.librarySearchEditText).setText("Core")
        waitFor("the search's results") { titles(list) == listOf("Core Blast") }
        assert(backend.server.store.requests.any { it.path.endsWith("/search") && it.query["q"] == listOf("Core") })

        // A search with no match: the search header's no-results panel.
        shell.findViewById<EditText>(R.id.librarySearchEditText).setText("kayak")
        waitFor("the no-results panel") { titles(list).isEmpty() && list.getChildAt(0)?.findViewById<View>(R.id.librarySearchState)?.isShown == true }
    }

    @Test
    fun withTheSearchOpenATagChipListsItsRows() {
        val (shell, list) = openCatalog()
        shell.findViewById<View>(R.id.librarySearchCloseButton).performClick()
        // The member taps the empty search field: the search header alone.
        shell.findViewById<EditText>(R.id.librarySearchEditText).requestFocus()
        waitFor("the search header alone") { titles(list).isEmpty() }

        tagChip(list, "Strength").performClick()
        waitFor("the strength rows") { titles(list) == listOf("Strong Foundations", "Core Blast", "Full Body Sampler", "Strength Sampler") }
    }

    @Test
    fun theBookmarksFilterListsTheBookmarkedProgram() {
        val (shell, list) = openCatalog()
        // The member bookmarked the program on another device.
        val http = OkHttpClient()
        val login = org.json.JSONObject().put("email", "ada@example.org").put("password", "s3cret-pass").toString()
        val token = http.newCall(Request.Builder().url(backend.server.url() + "auth/local/login")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { org.json.JSONObject(it.body!!.string()).getString("token") }
        http.newCall(Request.Builder().url(backend.server.url() + "api/mobile/favorite/track/track-c25k").header("Authorization", "Bearer $token")
            .put("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()

        shell.findViewById<View>(R.id.catalogToolbarBookmarkButton).performClick()
        waitFor("the bookmarks only") { titles(list) == listOf("Couch to 5K") }
    }

    @Test
    fun theDownloadsFilterWithNothingDownloadedEmptiesTheList() {
        val (shell, list) = openCatalog()
        shell.findViewById<View>(R.id.catalogToolbarDownloadButton).performClick()
        waitFor("the empty downloads list") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun theTypeFilterListsOnlyThatTypeAndTurnedOffTheCatalogIsBack() {
        val (shell, list) = openCatalog()
        shell.findViewById<View>(R.id.catalogToolbarTypeButton).performClick()

        shell.findViewById<View>(R.id.catalogToolbarProgramTypeButton).performClick()
        waitFor("the programs") { titles(list) == listOf("Couch to 5K", "10K Builder", "Strong Foundations", "Ten Days of Calm") }
        shell.findViewById<View>(R.id.catalogToolbarSingleTypeButton).performClick()
        waitFor("the singles") { titles(list).size == 6 && "Core Blast" in titles(list) && "Couch to 5K" !in titles(list) }

        // The last filter turned off, the featured collection and the whole catalog show again.
        shell.findViewById<View>(R.id.catalogToolbarSingleTypeButton).performClick()
        waitFor("the catalog again") {
            titles(list).size == 10 && (0 until list.childCount).any {
                list.getChildAt(it).findViewById<android.widget.TextView>(R.id.catalogCollectionTitle)?.text == "Start Running"
            }
        }
    }
}
