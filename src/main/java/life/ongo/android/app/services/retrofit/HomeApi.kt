/*
 * Declares Retrofit suspend endpoints for home screen cards, the macro calculator link and user
 * notifications. Retrofit generates the implementation, and each call suspends until the response
 * body is parsed into the declared type. Notifications are read in pages chosen by the page and n
 * query parameters, with a default request body built from its no-argument constructor.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.home.OGHomeScreenCard
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {
    /**
     * A JSON body is sent together with four query parameters, where page and n pick which slice
     * of the carousel comes back.
     */
    @POST("/api/mobile/home/cards")
    suspend fun fetchHomeCarouselCards(
        @Body body: HomeCarouselRequestBody,
        @Query("api") apiVersion: Int,
        @Query("community") communityId: String,
        @Query("page") page: Int,
        @Query("n") limit: Int
    ): HomeCarouselResponse

    @GET("/api/mobile/home-v2/cards")
    suspend fun fetchHomeCards(): List<OGHomeScreenCard>

    @GET("/api/mobile/macro-calc/url")
    suspend fun getMacroCalculatorUrl(): MacroCalculatorResponse

    @POST("/api/mobile/notification/recent")
    suspend fun fetchUserNotifications(
        @Query("page") page: Int,
        @Query("n") limit: Int,
        @Body body: HomeUserNotificationRequestBody = HomeUserNotificationRequestBody()
    ): HomeUserNotificationResponse

    @GET("/api/mobile/notification/unread-count")
    suspend fun unreadNotificationCount(): HomeUnreadCountResponse

    /**
     * No return type is declared, so the call either completes or throws, and any response body is
     * discarded.
     */
    @POST("/api/mobile/notification/mark-all")
    suspend fun markAllNotificationsAsRead()

    @POST("/api/mobile/notification/mark/{id}")
    suspend fun markNotificationAsRead(
        @Path("id") notificationId: String
    )
}
