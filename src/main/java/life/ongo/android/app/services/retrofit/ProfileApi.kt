/*
 * Declares Retrofit suspend endpoints for reporting a user, loading a profile and paging a user's
 * profile timeline. Default arguments fill in the community, the timeline filter and the paging
 * values.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.managers.OGCommunityManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
    /**
     * The target user goes in the path and the report details go in the JSON body. Nothing is
     * returned, so a failure shows up only as an exception.
     */
    @POST("/api/users/report/{userId}")
    suspend fun reportUser(@Path("userId") targetUserId: String,
                           @Body body: ReportUserBody)

    /**
     * The default is read from OGCommunityManager on every call; when it is null, Retrofit leaves
     * out the "community" parameter.
     */
    @GET("/api/mobile/profile/{userId}")
    suspend fun userProfile(
        @Path("userId") userId: String,
        @Query("community") communityId: String? = OGCommunityManager.accountExp
    ): UserProfileResponse

    /**
     * With all defaults, a call passes only the user id and requests page 1 with n=25, using a
     * filter built from its no-argument constructor.
     */
    @POST("/api/profile-timeline/feed/{userId}")
    suspend fun fetchTimeline(
        @Path("userId") userId: String,
        @Body body: ProfileTimelineFilter = ProfileTimelineFilter(),
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 25,
    ): ProfileTimelineResponse
}
