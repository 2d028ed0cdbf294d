package life.ongo.android.app.fragments.settings

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.entity.SessionDownloadEntity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.fragments.library.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.waitFor

/**
 * Managing downloads: the settings' downloads list a downloaded session; swiping its row
 * away deletes it from the database and the disk, and the list no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class DownloadSettingsTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun aSwipedDownloadIsGoneFromTheListTheDatabaseAndTheDisk() {
        backend.signInMember()
        // The sign-in's migrations (which mark older downloads expired) have run.
        waitFor("the migrations") { prefs.PrefsUtil().schemaVersion.get() == 3 }
        val dao = OGApplication.ogComponent.provideSessionDownloadDao()
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "session_downloads/single-breathe-p1-s1")
        folder.mkdirs()
        File(folder, "meta.json").writeText("{}")
        runBlocking {
            dao.insert(SessionDownloadEntity("single-breathe-p1-s1", true, null, "Box Breathing",
                SessionDownloadState.COMPLETE.id, 100.0, 2048L, Instant.now()))
        }
        val shell = openShell()
        val settings = shell.open(R.id.settingsFragment, OGSettingsFragment::class.java)
        settings.awaitRows()
        settings.click("downloads")
        val downloads = testsupport.awaitScreen(shell, DownloadSettingsFragment::class.java)
        val list = downloads.recyclerView!!
        waitFor("the downloaded session's row") { texts(list) == listOf("Box Breathing", "Downloaded") }

        val row = list.findViewHolderForAdapterPosition(0)!!
        downloads.swipeToDeleteCallback.onSwiped(row, ItemTouchHelper.LEFT)

        waitFor("the row to leave the list") { list.adapter!!.itemCount == 0 }
        assertFalse(folder.exists())
        val stored = runBlocking { dao.getBySessionId("single-breathe-p1-s1") }
        assertEquals(SessionDownloadState.UNKNOWN.id, stored?.state)
    }
}
