package life.ongo.android.app.managers

import app.entity.RunWorkoutDataEntity
import app.entity.SessionCompleteEntity
import app.entity.SessionDownloadEntity
import com.telvora.storage.OGDatabase
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppDependencies
import life.ongo.android.app.OGApplication
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.services.retrofit.AuthLoginBody
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.signUp
import testsupport.waitFor

/**
 * Migrating local data on upgrade: an install whose data an older version left (migration
 * version 0) runs every step when the member logs in, each leaving what the next expects.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class OGMigrationManagerTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun loggingInMigratesAnOlderInstallsDataStepByStep() {
        backend.server.signUp("ada@example.org", "s3cret-pass")
        val app = RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        // What the older version left: a run and a session completion that were never queued for
        // sync, a finished and a queued session download, and the finished one's files.
        val db = OGApplication.ogComponent.serviceProvider.get() as OGDatabase
        val now = Instant.now()
        val downloads = File(app.filesDir, "session_downloads/s1").apply { mkdirs() }
        File(downloads, "media.mp3").writeText("audio")
        runBlocking {
            db.syncDao().insertRunWorkoutData(RunWorkoutDataEntity("run-1", now, now, timezone = "UTC", startDate = now, runDistance = 5.0))
            db.syncDao().insertSessionComplete(SessionCompleteEntity("complete-1", now, now, sessionId = "track-c25k-p1-s1"))
            db.sessionDownloadDao().insert(SessionDownloadEntity("s1", true, null, "Easy run", SessionDownloadState.COMPLETE.id, 1.0, 2048L, now))
            db.sessionDownloadDao().insert(SessionDownloadEntity("s2", true, null, "Long run", SessionDownloadState.QUEUED.id, 0.0, null, now))
        }
        assertEquals(0, PrefsUtil().schemaVersion.get())

        val authUtil = (OGApplication.ogComponent.mainViewModelFactory.get() as AppDependencies).authUtil
        assertEquals(OGLoginResponseCode.SUCCESS, runBlocking { authUtil.login(AuthLoginBody("ada@example.org", "s3cret-pass")) })
        waitFor("the migrations to finish", 30_000) { PrefsUtil().schemaVersion.get() == 3 }

        // Step 1 queued the run and the completion and marked them queued; the sync it started
        // sent them to the backend.
        runBlocking {
            assertNotNull(db.syncDao().getRunWorkoutData("run-1").syncTime)
            assertNotNull(db.syncDao().getSessionComplete("complete-1").syncTime)
        }
        waitFor("the migrated records sent", 30_000) { uploaded().containsAll(listOf("run-1", "complete-1")) }
        // Steps 2 and 3 removed the downloaded files and marked the finished download expired, so
        // it is downloaded again; the queued one is left as it was.
        assertFalse(downloads.exists())
        runBlocking {
            assertEquals(SessionDownloadState.EXPIRED.id, db.sessionDownloadDao().getBySessionId("s1")!!.state)
            assertEquals(0.0, db.sessionDownloadDao().getBySessionId("s1")!!.progress, 0.0)
            assertEquals(SessionDownloadState.QUEUED.id, db.sessionDownloadDao().getBySessionId("s2")!!.state)
        }
    }

    /** The objects the app's syncs sent to the backend replacement. */
    private fun uploaded(): List<String> = backend.server.store.requests.filter { it.path == "/api/sync/bulk" }
        .flatMap { sent -> JSONArray(String(sent.body)).let { records -> (0 until records.length()).map { records.getJSONObject(it).getString("objRef") } } }
}
