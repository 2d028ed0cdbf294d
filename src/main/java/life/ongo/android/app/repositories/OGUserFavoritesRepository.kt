/*
 * Wraps the favorites API in suspend calls that never throw: each one logs and turns a failed
 * request into false or an empty list. The toggle methods at the end read the item's current
 * isFavorite to pick the remove or save call. They flip that flag on the same item only after the
 * request succeeded, so on failure the item is left unchanged and null is returned. Most calls
 * switch to the IO dispatcher; the two status reads run on the caller's.
 */
package life.ongo.android.app.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.models.api.favorite.OGUserFavorite
import life.ongo.android.app.services.retrofit.FavoritesApi
import logging.AppLogHolder

class OGUserFavoritesRepository(
    private val favoritesService: FavoritesApi
) {
    /**
     * A null results field in the response gives an empty list, the same as a failed request, so
     * callers can't tell the two apart.
     */
    suspend fun getAllFavorites(): List<OGUserFavorite> = withContext(Dispatchers.IO) {
        return@withContext try {
            favoritesService.getFavoritesList().results ?: emptyList()
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            emptyList()
        }

    }

    suspend fun getProgramFavoritesStatus(trackId: String): Boolean {
        return try {
            AppLogHolder.logger.i()
            // Any non-null response counts as favorited; a null one, or an exception, gives false.
            val res = favoritesService.getTrackFavoriteStatus(trackId) != null

            res
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }

    suspend fun getSessionFavoritesStatus(sessionId: String): Boolean {
        return try {
            AppLogHolder.logger.i()
            // The response is ignored: the session counts as favorited whenever the request
            // returns without throwing.
            favoritesService.getFavoriteSession(sessionId)
            true
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }

    /**
     * True means only that the save call returned without throwing; its response isn't checked,
     * and the same holds for the other set and delete methods below.
     */
    suspend fun setSessionFavoritesStatus(sessionId: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            AppLogHolder.logger.i()
            favoritesService.saveFavoriteSession(sessionId)

            true
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }

    suspend fun deleteSessionFavoritesStatus(sessionId: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            AppLogHolder.logger.i()
            favoritesService.removeFavoriteSession(sessionId)
            true
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }

    suspend fun setTrackFavoritesStatus(trackId: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            AppLogHolder.logger.i()
            favoritesService.saveFavoriteTrack(trackId)

            true
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }

    suspend fun deleteTrackFavoritesStatus(trackId: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            AppLogHolder.logger.i()
            favoritesService.removeFavoriteTrack(trackId)
            true
        } catch (exception: Exception) {
            AppLogHolder.logger.e()
            false
        }

    }
    /**
     * Flips the item's bookmark at the backend (the session or the track endpoints by its type)
     * and on the item; the item on success, null when the request failed.
     */
    suspend fun toggleBookmark(item: OGCatalogItem): OGCatalogItem? {
        // Only Session goes to the session endpoints; every other type uses the track ones. With
        // isFavorite true the favorite is removed, with false it is saved.
        val done = if (item.type == OGCatalogItemType.Session) {
            if (item.isFavorite) deleteSessionFavoritesStatus(item.objectId) else setSessionFavoritesStatus(item.objectId)
        } else {
            if (item.isFavorite) deleteTrackFavoritesStatus(item.objectId) else setTrackFavoritesStatus(item.objectId)
        }
        if (!done) return null
        // The caller's item is changed in place and returned as the same instance, so anything
        // holding it sees the new state.
        item.isFavorite = !item.isFavorite
        return item
    }

    /**
     * The same for an item of a collection, which is always a track.
     */
    suspend fun toggleCollectionItemBookmark(item: OGCatalogItem): OGCatalogItem? {
        // item.type isn't read here, so even a Session item is sent to the track endpoints.
        val done = if (item.isFavorite) deleteTrackFavoritesStatus(item.objectId) else setTrackFavoritesStatus(item.objectId)
        if (!done) return null
        item.isFavorite = !item.isFavorite
        return item
    }
}
