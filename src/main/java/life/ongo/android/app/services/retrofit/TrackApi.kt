/*
 * Retrofit interface for the catalog library, expert tracks, packs, program tracks and iterations,
 * session and track downloads, completions, enrollment, community tags and share links. Defaults
 * that read OGCommunityManager are evaluated on each call, so they follow the manager's current
 * values. The api query is pinned per method: download-style calls use 4, most others 3.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemResult
import life.ongo.android.app.models.api.community.OGCommunityTag
import life.ongo.android.app.models.api.session.OGEnrichedProgramIteration
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGProgramTrack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.settings.OGExpertTracks
import life.ongo.android.app.models.api.share.OGShare
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackApi {
    /**
     * page has no default and must be given; tags, durations and type are nullable and Retrofit
     * omits a null query, while each tag ID becomes its own tags[] parameter.
     */
    @GET("/api/catalog/{communityId}/search")
    @Headers("Supported-Search-Types: program,single,session")
    suspend fun librarySearch(
        @Path("communityId") communityId: String = OGCommunityManager.accountExp,
        @Query("api") api: Int = 3,
        @Query("v") v: Int = 2,
        @Query("page") page: Int,
        @Query("n") n: Int = 5,
        @Query("q") query: String,
        @Query("tags[]") tagIds: List<String>?,
        @Query("min_duration") minDuration: Int?,
        @Query("max_duration") maxDuration: Int?,
        @Query("type") type: String?
    ): OGCatalogItemResult

    /**
     * Same catalog defaults as librarySearch but with no filters, returning a bare list rather
     * than a result wrapper.
     */
    @GET("/api/catalog/{communityId}/all")
    suspend fun libraryAll(
        @Path("communityId") communityId: String = OGCommunityManager.accountExp,
        @Query("api") api: Int = 3,
        @Query("v") v: Int = 2,
        @Query("page") page: Int,
        @Query("n") n: Int = 5
    ): List<OGCatalogItem>

    /**
     * When no community is set, the identifier falls back through orEmpty.
     */
    @GET("/api/mobile/tags/list/{identifier}")
    suspend fun libraryTagsList(@Path("identifier") identifier: String = OGCommunityManager.community?.identifier.orEmpty()): List<OGCommunityTag>

    @GET("/api/tracks/page")
    suspend fun getExpertTrack(
        @Query("page") page: Int?,
        @Query("n") n: Int?,
        @Query("api") api: Int = 3,
    ): OGExpertTracks

    /**
     * Same /api/tracks/page endpoint as getExpertTrack plus the q term; a null page or n is
     * omitted.
     */
    @GET("/api/tracks/page")
    suspend fun expertTrackSearch(
        @Query("page") page: Int?,
        @Query("n") n: Int?,
        @Query("q") query: String,
        @Query("api") api: Int = 3
    ): OGExpertTracks

    @GET("/api/packs/{id}")
    suspend fun pack(
        @Path("id") packId: String,
    ): OGPack

    /**
     * Reads from the tracks peek path with api 4.
     */
    @GET("/api/tracks/peek/{id}")
    suspend fun downloadProgramTrack(
        @Path("id") downloadProgramTrackId: String,
        @Query("api") api: Int = 4,
    ): OGProgramTrack

    @GET("/api/mobile/program-iteration/{id}")
    suspend fun getProgramIteration(
        @Path("id") programIterationId: String
    ): OGEnrichedProgramIteration

    @GET("/api/tracks/preview/{id}")
    suspend fun getTrackPreview(
        @Path("id") id: String,
        @Query("api") api: Int = 3
    ): OGTrackPreviewResponse

    @GET("/api/track-sessions/download/{id}")
    suspend fun session(
        @Path("id") id: String,
        @Query("api") api: Int = 4
    ): OGSession

    @GET("/api/tracks/download/{id}")
    suspend fun downloadTrack(
        @Path("id") id: String,
        @Query("api") api: Int = 4
    ): OGTrack

    /**
     * Looks the track up by a session ID through the download-by-session path.
     */
    @GET("/api/tracks/download-by-session/{id}")
    suspend fun downloadSessionTrack(
        @Path("id") id: String,
        @Query("api") api: Int = 4
    ): OGTrack

    @GET("/api/tracks/completions/{id}")
    suspend fun getTrackCompletions(
        @Path("id") id: String
    ): OGTrackCompletionsResponse

    /**
     * POST without a body; only the track ID in the path identifies the completion.
     */
    @POST("/api/tracks/{id}/complete")
    suspend fun completeTrack(
        @Path("id") trackId: String
    ): OGTrackComplete

    @GET("/api/track-enrollment/{id}")
    suspend fun getTrackEnrollment(
        @Path("id") trackId: String
    ): OGTrackEnrollment

    @POST("/api/track-enrollment/enroll/{id}")
    suspend fun sendEnrollWithTrackId(
        @Path("id") trackId: String
    ): OGTrackEnrollment

    /**
     * Returns Unit, unlike enroll, so any response body is ignored.
     */
    @POST("/api/track-enrollment/disenroll/{id}")
    suspend fun sendDisenrollRequest(
        @Path("id") trackId: String
    )

    /**
     * Same accountExp default as the catalog calls, read at call time.
     */
    @GET("/api/catalog/{communityId}/tags")
    suspend fun downloadCommunityTags(
        @Path("communityId") communityId: String = OGCommunityManager.accountExp
    ): List<CommunityTagDownload>

    /**
     * Shares the program-iteration path with getProgramIteration, but posts a program track ID
     * instead of an iteration ID and returns nothing.
     */
    @POST("/api/mobile/program-iteration/{id}")
    suspend fun createProgramIteration(
        @Path("id") programTrackId: String
    )

    /**
     * id is nullable in the signature, yet Retrofit throws on a null path value, so a real ID is
     * required.
     */
    @GET("/api/mobile/share/track/{id}")
    suspend fun getShareUrl(
        @Path("id") id: String?
    ): OGShare
}
