/*
 * Retrofit interface for sync: getting a new token, listing or counting changes between two
 * tokens, paging objects or deletion records, and bulk-uploading local records. Every token pair
 * defaults to "0", and the paged calls default to page 1 with 300 items.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SyncApi {
    @GET("/api/sync/token")
    suspend fun fetchNewSyncToken(): SyncTokenResponse

    @GET("/api/sync/changes")
    suspend fun fetchSyncChanges(
        @Query("lastToken") lastToken: String = "0",
        @Query("newToken") newToken: String = "0"
    ): List<String> // Syncable Ids

    @GET("/api/sync/change-count")
    suspend fun fetchSyncChangeCount(
        @Query("lastToken") lastToken: String = "0",
        @Query("newToken") newToken: String = "0"
    ): SyncChangeCount

    /**
     * Shares /api/sync with fetchRemoteDeletes; only the type default, OGSyncType.Object, and the
     * decoded element type differ.
     */
    @GET("/api/sync")
    suspend fun fetchSyncIteration(
        @Query("type") type: String = OGSyncType.Object.value,
        @Query("lastToken") lastToken: String = "0",
        @Query("newToken") newToken: String = "0",
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 300
    ): List<OGObject>

    /**
     * Same endpoint, with type defaulting to OGSyncType.Delete and each item decoded as an
     * OGSyncRecord.
     */
    @GET("/api/sync")
    suspend fun fetchRemoteDeletes(
        @Query("lastToken") lastToken: String = "0",
        @Query("newToken") newToken: String = "0",
        @Query("page") page: Int = 1,
        @Query("n") limit: Int = 300,
        @Query("type") type: String = OGSyncType.Delete.value
    ): List<OGSyncRecord>

    /**
     * Sends the whole list in one request and receives OGObject results back.
     */
    @POST("/api/sync/bulk")
    suspend fun uploadSyncRecords(@Body syncRecords: List<OGSyncRecord>): List<OGObject>
}
