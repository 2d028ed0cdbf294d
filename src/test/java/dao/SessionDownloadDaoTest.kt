package dao

import app.entity.SessionDownloadEntity
import com.telvora.storage.OGDatabase
import com.telvora.storage.openDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionDownloadDaoTest {
    private val db: OGDatabase = openDatabase()
    private val downloads = db.sessionDownloadDao()

    @After
    fun close() = db.close()

    @Test
    fun aDownloadRowIsWrittenAndItsStateChanged() = runBlocking {
        val queued = SessionDownloadEntity("s1", true, null, "Morning Run", QUEUED, 0.0, null, Instant.now())
        downloads.insert(queued)
        downloads.update(queued.copy(state = COMPLETE, progress = 1.0, sessionFileSize = 2048L))

        val stored = downloads.getBySessionId("s1")!!
        assertEquals(COMPLETE, stored.state)
        assertEquals(2048L, stored.sessionFileSize)
        assertEquals(listOf("s1"), downloads.getByState(COMPLETE).map { it.sessionId })
        assertEquals(emptyList<Any>(), downloads.getByState(QUEUED))
    }

    private companion object {
        const val QUEUED = 1
        const val COMPLETE = 3
    }
}
