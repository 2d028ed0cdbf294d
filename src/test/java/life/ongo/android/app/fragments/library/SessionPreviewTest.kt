package life.ongo.android.app.fragments.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.SessionDataDao
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.fragments.payments.PaymentFragment
import org.junit.Assert.assertEquals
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
import testsupport.awaitScreen
import testsupport.nextStartedActivity
import testsupport.waitFor

/**
 * A session's preview, and what it leads to: marking it complete without playing it
 * (with the enrolment in its program) and starting it, behind the paywall for premium content.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SessionPreviewTest {
    @get:Rule
    val backend = AppBackend()

    private fun openPreview(title: String, premium: Boolean = false): SessionPreviewFragment {
        val shell = openShell(backend, premium)
        tapCatalogItem(shell, title)
        val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
        waitFor("the preview to load") { preview.adapter != null && preview.binding.sessionPreviewStartButton.visibility == View.VISIBLE }
        return preview
    }

    @Test
    fun aSingleFromTheLibraryShowsItsNeedsTagsAndPlan() {
        val preview = openPreview("Easy 20-minute Run")
        val list = preview.requireView().findViewById<RecyclerView>(R.id.sessionPreviewRecyclerView)
        waitFor("the preview's rows") { texts(list).contains("Warm up") }
        assertTrue(texts(list).containsAll(listOf("Easy 20-minute Run", "Running shoes", "Running", "Session plan", "Warm up")))
    }

    @Test
    fun markingItCompleteStoresTheCompletionSyncsItEnrolsAndOpensTheSummary() {
        val preview = openPreview("Easy 20-minute Run")
        preview.binding.sessionMarkAsCompletedButton.performClick()

        val summary = nextStartedActivity(RuntimeEnvironment.getApplication())!!
        assertEquals(SessionActivity::class.java.name, summary.component!!.className)
        assertTrue(summary.getBooleanExtra("isMarkAsCompleted", false))
        val completeId = summary.getStringExtra("sessionId")!!
        val dao = OGApplication.ogComponent.sessionDataProvider.get() as SessionDataDao
        assertEquals(1, runBlocking { dao.getSessionCompleteByObjectId(completeId) }.size)
        waitFor("the completion's sync record and the enrolment at the backend") {
            backend.server.store.collection("sessionComplete").containsKey(completeId) &&
                backend.server.store.requests.any { it.path == "/api/track-enrollment/enroll/single-easy-run" }
        }
    }

    @Test
    fun startingPremiumContentLeadsANonMemberToThePaywall() {
        val preview = openPreview("Core Blast")
        preview.binding.sessionPreviewStartButton.performClick()
        awaitScreen(preview.requireActivity(), PaymentFragment::class.java)
    }

    @Test
    fun startingPremiumContentOpensTheSessionPlayerForAMember() {
        val preview = openPreview("Core Blast", premium = true)
        preview.binding.sessionPreviewStartButton.performClick()

        val player = nextStartedActivity(RuntimeEnvironment.getApplication())!!
        assertEquals(SessionActivity::class.java.name, player.component!!.className)
        assertEquals("single-core-p1-s1", player.getStringExtra("sessionId"))
    }

    @Test
    fun itsBookmarkReachesTheBackendAndItsShareSendsTheBackendsLink() {
        val preview = openPreview("Easy 20-minute Run")
        val list = preview.binding.recyclerView
        waitFor("the action row") { list.findViewById<View>(R.id.ctaBookMark) != null }
        list.findViewById<View>(R.id.ctaBookMark).performClick()
        waitFor("the bookmark at the backend") { backend.server.store.collection("favorite").values.any { it["track"] == "single-easy-run" } }

        list.findViewById<View>(R.id.ctaShare).performClick()
        val chooser = nextStartedActivity(RuntimeEnvironment.getApplication())!!
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(backend.server.url() + "share/track/single-easy-run", send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }
}
