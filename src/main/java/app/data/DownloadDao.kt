package app.data

import app.entity.RunWorkoutDataEntity

/**
 * Run workouts saved by the run tracker. Implemented by SyncRecordDao.
 */
interface DownloadDao {
    suspend fun insert(workout: RunWorkoutDataEntity)
}
