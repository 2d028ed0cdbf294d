package app.data

import app.entity.ActivityLogEntity
import app.entity.CompactSessionElementEntity
import app.entity.SessionCompleteEntity
import com.telvora.storage.OGDatabase
import com.telvora.storage.openDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.models.local.session.OGCompactSessionElement
import life.ongo.android.app.models.local.session.OGSessionProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SessionDataRepository does not compile yet (its API and model classes are missing), so these
 * run the DAO calls it makes, on the DAO the Dagger graph hands out (OGDatabase.trackDao()).
 */
@RunWith(RobolectricTestRunner::class)
class SessionDataDaoTest {
    private val db: OGDatabase = openDatabase()
    private val dao = db.trackDao()

    @After
    fun close() = db.close()

    @Test
    fun resumeReadsTheSavedProgressWithItsElements() = runBlocking {
        val progress = OGSessionProgress().apply { user = "u1"; sessionId = "s1"; pageIndex = 3 }
        dao.upsertSessionProgress(progress.toEntity())
        dao.upsertSessionProgress(OGSessionProgress().apply { user = "u1"; sessionId = "other" }.toEntity())
        val element = OGCompactSessionElement().apply {
            sessionProgressId = progress.objectId; type = "checklist"; elementId = "e1"; data = "[true,false]"
        }
        dao.upsertSessionElementProgress(element.toEntity())

        // As OGSessionManager.checkSessionProgress reads it on resume.
        val stored = dao.getSessionProgressWithElements("u1", "s1").single()
        assertEquals(3, OGSessionProgress.fromEntity(stored.sessionProgress).pageIndex)
        val elements = stored.elements.map { OGCompactSessionElement.fromEntity(it as CompactSessionElementEntity) }
        assertEquals(listOf("e1"), elements.map { it.elementId })
        assertEquals("[true,false]", elements.single().data)

        dao.deleteSessionProgress(progress.toEntity())
        assertTrue(dao.getSessionProgressWithElements("u1", "s1").isEmpty())
    }

    @Test
    fun activityLogsOfAnExerciseAreSavedAndListed() = runBlocking {
        val now = Instant.parse("2024-05-06T07:08:09Z")
        fun log(id: String, activity: String, value: Double, units: String) = ActivityLogEntity(
            id, now, now, activityId = activity, sessionId = "s1", date = now, value = value, units = units,
            type = "weight", group = "set-1"
        )
        dao.upsertActivityLogs(listOf(log("l1", "squat", 60.0, "kg"), log("l2", "bench", 40.0, "kg")))
        // Saving a log again replaces it.
        dao.upsertActivityLogs(listOf(log("l1", "squat", 62.5, "kg"), log("l3", "squat", 8.0, "reps")))

        val squats = dao.getActivityLogById("squat").sortedBy { it.objectId }
        assertEquals(listOf("l1", "l3"), squats.map { it.objectId })
        assertEquals(listOf(62.5, 8.0), squats.map { it.value })
        assertEquals(listOf("kg", "reps"), squats.map { it.units })
        assertEquals(now, squats.first().date)
    }

    @Test
    fun aSavedSessionCompleteIsFoundByTrackAndById() = runBlocking {
        val now = Instant.now()
        dao.upsertSessionComplete(
            SessionCompleteEntity(
                "c1", now, now, false, false, null, "u1", "community", "t1", "s2", null, "{\"elements\":{}}",
                600.0, "Track", "Session", null, false, "strength", null
            )
        )

        assertEquals(listOf("s2"), dao.getSessionCompletesByTrackId("t1").map { it.sessionId })
        assertTrue(dao.getSessionCompletesByTrackId("t2").isEmpty())
        assertEquals("{\"elements\":{}}", dao.getSessionCompleteByObjectId("c1").single().summaryJson)
    }
}
