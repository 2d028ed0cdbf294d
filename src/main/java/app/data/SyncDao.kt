package app.data

import app.entity.ActivityLogEntity
import app.entity.LocationDataPointEntity
import app.entity.RunWorkoutDataEntity
import app.entity.SessionCompleteEntity
import app.entity.SyncRecordEntity
import app.entity.TrackCompleteEntity
import app.entity.TrackEnrollmentEntity
import app.entity.TrackVariableInstanceEntity
import app.entity.UserEntity

/**
 * The synced rows: queued sync records and the local copies of the user, enrollments,
 * completions, track variable instances, run workouts and activity logs. Implemented by
 * RoomEnrollmentDao.
 */
interface SyncDao {
    suspend fun getAllSyncRecords(): List<SyncRecordEntity>

    suspend fun insertSyncRecord(record: SyncRecordEntity)

    suspend fun insert(record: SyncRecordEntity)

    /** Queues a sync record, the same write as insertSyncRecord. */
    suspend fun insertEnrollment(record: SyncRecordEntity)

    suspend fun deleteSyncRecord(record: SyncRecordEntity)

    suspend fun getUser(objectId: String): UserEntity?

    suspend fun getUserById(objectId: String): UserEntity?

    suspend fun insertUser(user: UserEntity)

    suspend fun updateUser(user: UserEntity)

    suspend fun deleteUser(user: UserEntity)

    suspend fun getTrackEnrollment(objectId: String): TrackEnrollmentEntity

    suspend fun findEnrollment(userId: String?, trackId: String?): TrackEnrollmentEntity?

    suspend fun findTrackEnrollment(userId: String?, trackId: String): TrackEnrollmentEntity?

    suspend fun findTrackEnrollmentByCurrentUser(trackIdValue: String, userIdValue: String): TrackEnrollmentEntity?

    suspend fun insertTrackEnrollment(enrollment: TrackEnrollmentEntity)

    /** Writes the enrollment row, the same write as insertTrackEnrollment. */
    suspend fun writeEnrollment(enrollment: TrackEnrollmentEntity)

    suspend fun deleteTrackEnrollment(enrollment: TrackEnrollmentEntity)

    suspend fun getSessionComplete(objectId: String): SessionCompleteEntity

    suspend fun getAllSessionCompletes(): List<SessionCompleteEntity>

    suspend fun insertSessionComplete(sessionComplete: SessionCompleteEntity)

    suspend fun update(sessionComplete: SessionCompleteEntity)

    suspend fun deleteSessionComplete(sessionComplete: SessionCompleteEntity)

    suspend fun getTrackComplete(objectId: String): TrackCompleteEntity

    suspend fun insertTrackComplete(trackComplete: TrackCompleteEntity)

    suspend fun deleteTrackComplete(trackComplete: TrackCompleteEntity)

    suspend fun getTrackVariableInstance(objectId: String): TrackVariableInstanceEntity

    suspend fun insertTrackVariableInstance(instance: TrackVariableInstanceEntity)

    suspend fun deleteTrackVariableInstance(instance: TrackVariableInstanceEntity)

    suspend fun getRunWorkoutData(objectId: String): RunWorkoutDataEntity

    suspend fun getAllRunWorkouts(): List<RunWorkoutDataEntity>

    suspend fun insertRunWorkoutData(workout: RunWorkoutDataEntity)

    suspend fun update(workout: RunWorkoutDataEntity)

    suspend fun deleteRunWorkoutData(workout: RunWorkoutDataEntity)

    suspend fun getLocationDataPoint(objectId: String): LocationDataPointEntity

    suspend fun getActivityLog(objectId: String): ActivityLogEntity

    suspend fun insertActivityLog(activityLog: ActivityLogEntity)

    suspend fun deleteActivityLog(activityLog: ActivityLogEntity)
}
