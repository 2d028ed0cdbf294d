package life.ongo.android.app.workers

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.data.SyncDao
import backend.BackendServer
import com.telvora.storage.OGDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.utils.AuthUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.waitFor

/**
 * Background sync: logging in syncs at once and schedules OGSyncManagerWorker as periodic
 * work, which WorkManager runs once the device meets its constraints; a sync leaves the records of
 * both sides on both (the member's other device writes at the backend replacement), remote deletes
 * applied to Room.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class OGSyncManagerWorkerTest {
    @get:Rule
    val appBackend = AppBackend()
    private val backend: BackendServer get() = appBackend.server
    private lateinit var otherDevice: String
    private val http = OkHttpClient()

    @Before
    fun signUp() {
        val signup = JSONObject().put("firstName", "Ada").put("lastName", "Runner").put("email", "ada@example.org").put("password", "s3cret-pass")
        otherDevice = JSONObject(call("POST", "api/users/signup", signup.toString())).getString("token")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
    }

    /** A call of the member's other device (or of no one, before sign-up) at the backend replacement. */
    private fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(backend.url() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "POST") ByteArray(0).toRequestBody() else null)
        if (this::otherDevice.isInitialized) request.header("Authorization", "Bearer $otherDevice")
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    private fun signIn(): SyncDao {
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        awaitQuiet(backend)
        return OGApplication.ogComponent.userRepositoryProvider.get() as SyncDao
    }

    private fun syncManager(): OGSyncManager = OGApplication.ogComponent.managerProvider.get()

    private fun countRows(table: String): Int {
        val db = OGApplication.ogComponent.serviceProvider.get() as OGDatabase
        return db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }

    /**
     * What the device reports when it meets the sync's constraints: the battery is no longer low
     * (a broadcast) and the network it is connected on is validated (the network callbacks).
     */
    private fun deviceAllowsSync() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun syncWork(): WorkInfo =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("sync_manager_job").get().single()

    /** A session's activity log written on this device, queued for upload as the session manager queues it. */
    private fun logActivity(syncDao: SyncDao, id: String) = runBlocking {
        val log = OGActivityLog().apply { objectId = id; owner = AuthUtil.userId; value = 42.0; units = "kg" }
        syncDao.insertActivityLog(log.toEntity())
        syncManager().addSyncRecord(OGSyncRecordFactory.generateSyncRecord(log).apply { localObjRef = log.objectId })
        waitFor("the queued sync record") { runBlocking { syncDao.getAllSyncRecords().isNotEmpty() } }
    }

    @Test
    fun loggingInSchedulesTheSyncWhichLeavesBothSidesHoldingBothRecords() {
        call("POST", "api/track-enrollment/enroll/track-c25k")
        call("POST", "api/track-enrollment/enroll/track-10k")

        val syncDao = signIn()

        // The sync at login brought the enrolments made elsewhere into Room.
        val userId = AuthUtil.userId!!
        waitFor("the enrolments in Room") { runBlocking { listOf("track-c25k", "track-10k").all { syncDao.findTrackEnrollment(userId, it)?.trackId == it } } }
        // Login scheduled the periodic sync: every 12 hours, on a connected network, battery and
        // storage not low; it waits for the device to meet them.
        val work = syncWork()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val spec = runBlocking(Dispatchers.IO) { WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }
        assertEquals(TimeUnit.HOURS.toMillis(12), spec.intervalDuration)
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
        assertTrue(spec.constraints.requiresBatteryNotLow())
        assertTrue(spec.constraints.requiresStorageNotLow())
        assertEquals(OGSyncManagerWorker::class.java.name, spec.workerClassName)

        // Meanwhile the other device leaves one program, joins another, completes a session and a
        // program, saves a run, a program variable and a new first name; this one logs an activity.
        call("POST", "api/track-enrollment/disenroll/track-10k")
        call("POST", "api/track-enrollment/enroll/track-strong")
        val sessionComplete = JSONObject(call("POST", "api/track-sessions/track-c25k-p1-s1/complete", "{}")).getString("_id")
        val trackComplete = JSONObject(call("POST", "api/tracks/track-c25k/complete")).getString("_id")
        val run = OGRunWorkoutData().apply { owner = userId; runDistance = 5.2; type = OGRunWorkoutData.outdoorType }
        val variable = OGTrackVariableInstance().apply { owner = userId; variable = "pace"; numberValue = 6.0 }
        val user = OGUser().apply { objectId = userId; firstName = "Grace"; email = "ada@example.org" }
        val moshi = OGApplication.ogComponent.moshiProvider.get() as Moshi
        val records = listOf(run, variable, user).map { OGSyncRecordFactory.generateSyncRecord(it, "modify") }
        call("POST", "api/sync/bulk", moshi.adapter<List<OGSyncRecord>>(Types.newParameterizedType(List::class.java, OGSyncRecord::class.java)).toJson(records))
        logActivity(syncDao, "log-1")

        // WorkManager runs the sync once the device allows it; it ends with the queued record sent.
        deviceAllowsSync()
        waitFor("the periodic sync to send the queued record", 30_000) { runBlocking { syncDao.getAllSyncRecords().isEmpty() } }

        runBlocking {
            assertEquals("track-strong", syncDao.findTrackEnrollment(userId, "track-strong")?.trackId)
            assertNull(syncDao.findTrackEnrollment(userId, "track-10k"))
            assertEquals("track-c25k", syncDao.findTrackEnrollment(userId, "track-c25k")?.trackId)
            assertEquals("track-c25k-p1-s1", syncDao.getSessionComplete(sessionComplete).sessionId)
            assertEquals("track-c25k", syncDao.getTrackComplete(trackComplete).trackId)
            assertEquals(5.2, syncDao.getRunWorkoutData(run.objectId).runDistance!!, 0.0)
            assertEquals(6.0, syncDao.getTrackVariableInstance(variable.objectId).numberValue!!, 0.0)
            assertEquals("Grace", syncDao.getUser(userId)!!.firstName)
        }
        val logs = JSONArray(call("GET", "api/sync?type=activity-log&lastToken=0&newToken=0"))
        assertEquals("log-1", logs.getJSONObject(0).getString("_id"))
        assertEquals(42.0, logs.getJSONObject(0).getDouble("value"), 0.0)
    }

    @Test
    fun aRefusedPageFailsTheSyncWhichTheNextSyncCompletes() {
        // The other device logged more activities than one page holds (300).
        val records = JSONArray()
        for (i in 1..301) {
            val log = JSONObject().put("_id", "remote-$i").put("_sync_type", "activity-log").put("value", i)
            records.put(JSONObject().put("change", "create").put("objType", "activity-log").put("objRef", "remote-$i").put("object", log))
        }
        call("POST", "api/sync/bulk", records.toString())
        backend.store.refusedSyncPage = 2

        // The sync at login stops at the refused second page.
        val syncDao = signIn()
        waitFor("the second page to be refused", 30_000) { backend.store.requests.any { it.path == "/api/sync" && it.query["page"] == listOf("2") } }
        assertEquals(300, countRows("OGActivityLog"))
        logActivity(syncDao, "log-1")

        // The periodic sync fails on the same page: the worker asks WorkManager to retry it, and
        // the record queued here stays queued.
        deviceAllowsSync()
        waitFor("the periodic sync to be retried", 30_000) { syncWork().let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
        runBlocking { assertEquals(listOf("log-1"), syncDao.getAllSyncRecords().map { it.objRef }) }
        assertFalse(backend.store.requests.any { it.path == "/api/sync/bulk" && it.header("Authorization") != "Bearer $otherDevice" })

        // Once the backend serves the page again, the next sync fetches the whole range again (the
        // manager is shared with the app's own syncs: one that runs into another fails, as once in the
        // full suite, and the next completes).
        backend.store.refusedSyncPage = 0
        waitFor("a full sync to complete", 30_000) { runBlocking(Dispatchers.IO) { syncManager().sync(OGSyncMode.Full) } }
        assertEquals(302, countRows("OGActivityLog"))
        runBlocking { assertEquals(emptyList<Any>(), syncDao.getAllSyncRecords()) }
        assertEquals(302, JSONArray(call("GET", "api/sync?type=activity-log&lastToken=0&newToken=0&n=400")).length())
    }
}
