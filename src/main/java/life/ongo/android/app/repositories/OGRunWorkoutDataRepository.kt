/*
 * Stores run workouts and their location points through the local DAOs, and fetches single
 * workouts from the server, returning null when the fetch fails.
 */
package life.ongo.android.app.repositories

import app.data.ActivityLogDao
import app.data.DownloadDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.services.retrofit.WorkoutRunApi
import logging.AppLogHolder

class OGRunWorkoutDataRepository (
    private val workoutDataService: WorkoutRunApi,
    private val workoutDataDao: DownloadDao,
    private val locationDataPointDao: ActivityLogDao
){
    fun insertWorkout(workoutData: OGRunWorkoutData) {
        // The new scope is not kept, so insertWorkout returns before anything is written, and the
        // caller cannot wait for or cancel the inserts.
        CoroutineScope(Dispatchers.IO).launch{
            // A null list and null entries are skipped; if none remain, only the workout row is
            // written.
            val location = workoutData.locations?.filterNotNull() ?: emptyList()
            location.forEach {
                locationDataPointDao.insert(it.toEntity())
            }
            workoutDataDao.insert(workoutData.toEntity())
        }
    }

    suspend fun loadWorkout(workoutId: String): OGRunWorkoutData? {
        return try {
            workoutDataService.fetchDataWorkoutRun(workoutId)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e {
                "OGRunWorkoutDataRepository.userProfile: userId id error, userId: $workoutId"
            }
            null
        }
    }


}
