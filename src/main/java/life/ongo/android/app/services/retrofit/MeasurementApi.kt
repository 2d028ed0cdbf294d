/*
 * Declares the health measurement endpoints: default types for a community, create, read, update
 * and delete of single OGHealthData records, a type search, and a filtered series query that
 * returns HealthSeriesDataResult. Several parameters default to OGCommunityManager.accountExp,
 * which Kotlin evaluates on each call, so the value current at call time is sent.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MeasurementApi {

    @GET("/api/mobile/data/measurement-type/default/community/{id}")
    suspend fun defaultMeasurementTypes(@Path("id") communityId: String = OGCommunityManager.accountExp): List<OGMeasurementType>

    @POST("/api/mobile/data/measurement")
    suspend fun post(@Body data: OGHealthData, @Query("enrichRef") enrichRef: Boolean = false): OGHealthData

    @GET("/api/mobile/data/measurement/{id}")
    suspend fun get(@Path("id") id: String): OGHealthData

    @PUT("/api/mobile/data/measurement/{id}")
    suspend fun put(@Path("id") id: String, @Body data: OGHealthData): OGHealthData

    @DELETE("/api/mobile/data/measurement/{id}")
    suspend fun delete(@Path("id") id: String)

    @GET("/api/mobile/data/measurement-type/search")
    suspend fun searchMeasurementTypes(@Query("q") query: String? = null): List<OGMeasurementType>

    /**
     * Every filter is optional and Retrofit omits any null query, so a call that sets only type
     * sends community, type and enrichRef=false; passing communityId = null explicitly drops the
     * community filter.
     */
    @GET("/api/mobile/data/measurement/series")
    suspend fun series(
        @Query("community") communityId: String? = OGCommunityManager.accountExp,
        @Query("type") type: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("startTime") startTime: Double? = null,
        @Query("endDate") endDate: String? = null,
        @Query("sessionComplete") sessionCompleteId: String? = null,
        @Query("sessionElement") sessionElementId: String? = null,
        @Query("trackSession") trackSessionId: String? = null,
        @Query("pack") packId: String? = null,
        @Query("track") trackId: String? = null,
        @Query("enrichRef") enrichData: Boolean = false,
    ): HealthSeriesDataResult
}
