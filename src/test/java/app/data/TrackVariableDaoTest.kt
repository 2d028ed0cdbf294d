package app.data

import app.entity.TrackVariableEntity
import app.entity.TrackVariableInstanceEntity
import com.telvora.storage.OGDatabase
import com.telvora.storage.openDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * OGTrackVariableRepository does not compile yet (the sync record helpers are missing), so this
 * runs the DAO calls it makes.
 */
@RunWith(RobolectricTestRunner::class)
class TrackVariableDaoTest {
    private val db: OGDatabase = openDatabase()
    private val dao = db.trackVariableDao()

    @After
    fun close() = db.close()

    @Test
    fun anAnswerUpdatesTheUsersInstanceOfTheTrackVariable() = runBlocking {
        val now = Instant.now()
        dao.insertAll(listOf(TrackVariableEntity("v1", now, now, null, null, null, "u1", "t1", "pain", "boolean")))
        val instance = TrackVariableInstanceEntity("i1", now, now, null, null, null, "u1", "v1", null, null, null, null)
        dao.insertInstances(listOf(instance))
        // Seeding again keeps the stored row.
        dao.insertInstances(listOf(instance.copy(stringValue = "seeded again")))

        val variable = dao.getTrackVariable("pain", "t1")!!
        val stored = dao.getTrackVariableInstance("u1", variable.objectId)!!
        assertEquals(null, stored.stringValue)
        dao.updateTrackVariableInstance(stored.copy(booleanValue = true))
        assertEquals(true, dao.getTrackVariableInstance("u1", "v1")!!.booleanValue)
    }
}
