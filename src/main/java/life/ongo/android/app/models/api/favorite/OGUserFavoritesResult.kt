/*
 * Holds one page of user favorites with its pagination; both properties default to null.
 */
package life.ongo.android.app.models.api.favorite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OGUserFavoritesResult(
    val results: List<OGUserFavorite>? = null,
    val pagination: OGPagination? = null
)
