package life.ongo.android.app.fragments.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.utils.file.OGFolder
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.waitFor

/**
 * Downloading a session for offline use from its preview: its media and its description
 * land on disk, its row in the database, and the library's downloads filter lists it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h2560dp")
class SessionDownloadTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun aDownloadedSessionIsOnDiskInTheDatabaseAndInTheDownloadsFilter() {
        val shell = openShell(backend)
        tapCatalogItem(shell, "Box Breathing")
        val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
        val list = preview.binding.recyclerView
        waitFor("the plan's download button") { list.findViewById<TextView>(R.id.sessionPreviewPreloadLabel)?.text?.toString() == "Download" }
        list.findViewById<View>(R.id.sessionPreviewPreloadIcon).performClick()

        // The phone is online: its network is validated, as WorkManager's network constraint asks.
        val connectivity = shell.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        waitFor("the download to complete", 20_000) {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            runBlocking { preview.downloadManager.findById("single-breathe-p1-s1") }?.state == SessionDownloadState.COMPLETE
        }
        val downloads = java.io.File(shell.filesDir, OGFolder.SESSION_DOWNLOADS.pathName)
        assertTrue(java.io.File(downloads, "single-breathe-p1-s1/media-box-breathing").exists())
        assertTrue(java.io.File(downloads, "single-breathe-p1-s1/meta.json").exists())

        shell.onBackPressedDispatcher.onBackPressed()
        val library = awaitScreen(shell, LibraryFragment::class.java)
        val catalog = library.requireView().findViewById<RecyclerView>(R.id.libraryRecyclerView)
        shell.findViewById<View>(R.id.catalogToolbarDownloadButton).performClick()
        waitFor("the downloads only") {
            (0 until catalog.childCount).mapNotNull { catalog.getChildAt(it).findViewById<TextView>(R.id.cardFilterTitleLabel)?.text?.toString() } == listOf("Box Breathing")
        }
    }
}
