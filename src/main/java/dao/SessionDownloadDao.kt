package dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.entity.SessionDownloadEntity

/**
 * The session downloads, one row per session. Implemented by app.data.SessionDao.
 */
interface SessionDownloadDao {
    suspend fun getBySessionId(sessionId: String): SessionDownloadEntity?

    /** Newest download first. */
    suspend fun getByState(state: Int): List<SessionDownloadEntity>

    fun getByStateLive(state: Int): LiveData<List<SessionDownloadEntity>>

    fun observeBySessionId(sessionId: String): LiveData<SessionDownloadEntity?>

    /** Newest download first, less the deleted ones (reset to the unknown state). */
    fun getAllPaged(): DataSource.Factory<Int, SessionDownloadEntity>

    /** Replaces the row of the same session. */
    suspend fun insert(download: SessionDownloadEntity)

    suspend fun update(download: SessionDownloadEntity)
}
