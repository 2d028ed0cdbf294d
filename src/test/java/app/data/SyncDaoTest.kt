package app.data

import app.entity.LocationDataPointEntity
import app.entity.OGCoordinate
import app.entity.RunWorkoutDataEntity
import app.entity.UserEntity
import com.telvora.storage.OGDatabase
import com.telvora.storage.openDatabase
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.models.api.sync.OGSyncRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncDaoTest {
    private val db: OGDatabase = openDatabase()
    private val syncDao = db.syncDao()

    @After
    fun close() = db.close()

    @Test
    fun queuedSyncRecordsAreReadBackAndRemovedAfterUpload() = runBlocking {
        val created = OGSyncRecord().apply {
            change = OGSyncRecord.CHANGE_TYPE_CREATE; objType = "activity-log"; objRef = "log-1"; localObjRef = "log-1"
            recordDate = ZonedDateTime.now()
        }
        val deleted = OGSyncRecord().apply {
            change = OGSyncRecord.CHANGE_TYPE_DELETE; objType = "track-enrollment"; objRef = "enrollment-1"
        }
        // SessionCompleteHelper and the activity log save queue through insertEnrollment; the
        // track variable repository through insert.
        syncDao.insertEnrollment(created.toEntity())
        syncDao.insert(deleted.toEntity())

        // OGSyncManager.processLocalUpdates: read every record, upload, then delete each one.
        val queued = syncDao.getAllSyncRecords().sortedBy { it.change }
        assertEquals(listOf("create", "delete"), queued.map { it.change })
        assertEquals(listOf("activity-log", "track-enrollment"), queued.map { it.objType })
        assertEquals(created.recordDate!!.toInstant(), queued.first().recordDate)
        queued.forEach { syncDao.deleteSyncRecord(it) }
        assertEquals(emptyList<Any>(), syncDao.getAllSyncRecords())
    }

    @Test
    fun aRemoteUserUpdateIsStoredAndARemoteDeleteRemovesIt() = runBlocking {
        val now = Instant.parse("2024-03-04T05:06:07Z")
        val user = UserEntity(
            "u1", now, now, false, false, now, "a@b.c", "Ada", "Lovelace", null, null, "member", null, true,
            61.5, null, null, null, null, false, true, null, null, null, null, null, null, null
        )
        syncDao.insertUser(user)
        assertEquals(user, syncDao.getUserById("u1"))

        syncDao.deleteUser(user.copy(firstName = null))
        assertNull(syncDao.getUser("u1"))
    }

    @Test
    fun aSavedRunAndItsPointsAreReadBackForUpload() = runBlocking {
        val now = Instant.parse("2024-06-07T08:09:10Z")
        val point = LocationDataPointEntity("p1", now, now, null, null, null, 1, 52.5, 13.4, 34.0, now, 3.0, 4.0)
        val run = RunWorkoutDataEntity(
            "run-1", now, now, false, false, null, "og.outdoor", "u1", null, null, null, null, "t1", "s1", "e1",
            "Session", "Track", now, OGCoordinate(listOf(52.5, 13.4)), null, 1800.0, 5000.0, "Europe/Berlin", null,
            listOf("easy"), listOf("p1")
        )
        // RunTrackerManager.saveWorkout through OGRunWorkoutDataRepository.insertWorkout.
        db.activityLogDao().insert(point)
        db.downloadDao().insert(run)

        // fetchLocalObject reads them back when the sync record is uploaded.
        val stored = syncDao.getRunWorkoutData("run-1")
        assertEquals(run, stored)
        assertEquals(point, syncDao.getLocationDataPoint(stored.locationIds!!.single() as String))
    }
}
