/*
 * Retrofit interface for track sessions: posting and fetching session completions, sending
 * feedback, and loading activity-log history groups; being suspend functions, error statuses
 * surface as exceptions.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.session.OGFeedback
import life.ongo.android.app.models.api.session.OGSessionComplete
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionApi {

    @POST("/api/track-sessions/{id}/complete")
    suspend fun createSessionComplete(
        @Path("id") sessionId: String,
        @Body sessionComplete: OGSessionComplete
    ): OGSessionComplete

    /**
     * A null isSummary leaves the summary query parameter out entirely.
     */
    @GET("/api/track-sessions/session-completes/{id}")
    suspend fun getSessionComplete(
        @Path("id") sessionCompleteId: String,
        @Query("summary") isSummary: Boolean?
    ): OGSessionComplete

    /**
     * Returns Unit, so any response body is ignored.
     */
    @POST("/api/track-sessions/feedback/{sessionId}")
    suspend fun sendFeedback(
        @Path("sessionId") id: String,
        @Body sessionFeedback: OGFeedback
    )

    /**
     * The template argument fills the id path segment.
     */
    @GET("/api/mobile/data/activity-log/{id}/history")
    suspend fun activityHistory(
        @Path("id") template: String
    ): List<ActivityLogGroup>

}
