/*
 * Fetches one OGRunWorkoutData record by its id from the data-workout-run endpoint.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.session.OGRunWorkoutData
import retrofit2.http.GET
import retrofit2.http.Path

interface WorkoutRunApi {

    @GET("/api/data-workout-run/{id}")
    suspend fun fetchDataWorkoutRun(@Path("id") workoutId: String): OGRunWorkoutData
}
