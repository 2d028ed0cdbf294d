/*
 * Declares the favorites endpoints: one list call, plus a get, save and remove trio for a track
 * and another for a session, each keyed by the id in the path. Saving uses PUT on the same path
 * that is read, so repeating a save targets the same resource.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.favorite.OGUserFavorite
import life.ongo.android.app.models.api.favorite.OGUserFavoritesResult
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavoritesApi {

    @GET("/api/mobile/favorite/list")
    suspend fun getFavoritesList(): OGUserFavoritesResult

    @GET("/api/mobile/favorite/track/{track-id}")
    suspend fun getTrackFavoriteStatus(@Path("track-id") track: String): OGUserFavorite

    @PUT("/api/mobile/favorite/track/{track-id}")
    suspend fun saveFavoriteTrack(@Path("track-id") track: String): OGUserFavorite

    /**
     * Returns Response, so a failed removal shows up as a status to check rather than an
     * exception.
     */
    @DELETE("/api/mobile/favorite/track/{track-id}")
    suspend fun removeFavoriteTrack(@Path("track-id") track: String): Response<Unit>

    @GET("/api/mobile/favorite/session/{session-id}")
    suspend fun getFavoriteSession(@Path("session-id") session: String): OGUserFavorite

    @PUT("/api/mobile/favorite/session/{session-id}")
    suspend fun saveFavoriteSession(@Path("session-id") session: String): OGUserFavorite

    @DELETE("/api/mobile/favorite/session/{session-id}")
    suspend fun removeFavoriteSession(@Path("session-id") session: String): Response<Unit>
}
