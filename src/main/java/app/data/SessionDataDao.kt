package app.data

import app.entity.ActivityLogEntity
import app.entity.CompactSessionElementEntity
import app.entity.DataSampleEntity
import app.entity.SessionCompleteEntity
import app.entity.SessionProgressEntity
import app.entity.SessionWithElementsEntity

/**
 * A session's local data: its progress with the compact elements saved so far, completions,
 * activity logs and data samples. Implemented by SessionElementDao.
 */
interface SessionDataDao {
    /** Every log of one activity (the activityId). */
    suspend fun getActivityLogById(activityId: String): List<ActivityLogEntity>

    suspend fun insert(activityLogs: List<ActivityLogEntity>)

    suspend fun upsertActivityLogs(activityLogs: List<ActivityLogEntity>)

    suspend fun upsertSessionModels(dataSamples: List<DataSampleEntity>)

    suspend fun getSessionCompletesByTrackId(trackId: String): List<SessionCompleteEntity>

    suspend fun getSessionCompleteByObjectId(objectId: String): List<SessionCompleteEntity>

    suspend fun upsertSessionComplete(sessionComplete: SessionCompleteEntity)

    suspend fun upsertSessionProgress(progress: SessionProgressEntity)

    suspend fun upsertSessionElementProgress(element: CompactSessionElementEntity)

    suspend fun deleteSessionProgress(progress: SessionProgressEntity)

    suspend fun getSessionProgressWithElements(user: String, sessionId: String): List<SessionWithElementsEntity>

    suspend fun getSessionProgressByObjectId(objectId: String): List<SessionWithElementsEntity>
}
