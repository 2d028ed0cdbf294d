/*
 * Models one favorite record from the API, decoded by Moshi with the _id, user and community keys
 * renamed onto the id fields. Two converters map it onto catalog types. toCatalogItem fills a new
 * OGCatalogItem that is marked as a favorite and wraps it in a LibraryCatalogItem. toOGCatalogType
 * maps only the type string. Both compare type against lowercase literals, but they split
 * non-session records differently: toCatalogItem looks at subtype, and toOGCatalogType looks at
 * type.
 */
package life.ongo.android.app.models.api.favorite

import app.ui.lists.LibraryCatalogItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.Instant
import java.util.Locale

import kotlinx.serialization.Serializable

import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.models.api.catalog.OGCatalogTag

import app.serialization.adapters.CollectionSerializer

@JsonClass(generateAdapter = true)
data class OGUserFavorite(
    @Json(name = "_id") val objectId: String? = null,
    @Json(name = "user") val userId: String? = null,
    @Json(name = "community") val communityId: String? = null,
    val type: String? = null,
    val subtype: String? = null,
    val contentId: String? = null,
    val track: String? = null,
    val session: String? = null,
    val thumbnailUrl: String? = null,
    val trackTitle: String? = null,
    val title: String? = null,
    val isPremium: Boolean?,
    val sessionCount: Int?,
    val durationMinutes: Int?,

    @Serializable(with = CollectionSerializer::class)
    val createdAt: Instant? = null,

    @Serializable(with = CollectionSerializer::class)
    val updatedAt: Instant? = null,
    var tags: List<OGCatalogTag>? = null,
) {

    fun toCatalogItem(): LibraryCatalogItem {
        // Favorite fields are qualified so they are not shadowed by the catalog item's own properties
        val libItem =
            OGCatalogItem().apply {
                // A null contentId becomes the text "null" here, since Kotlin's toString on a
                // nullable receiver returns that string.
                objectId = this@OGUserFavorite.contentId.toString()
                isFavorite = true
                title = this@OGUserFavorite.title ?: ""
                coverUrl = this@OGUserFavorite.thumbnailUrl
                isPremium = this@OGUserFavorite.isPremium ?: false
                tags = this@OGUserFavorite.tags
                // The match is exact and case-sensitive against "session"; any other value, null
                // included, takes the else branch.
                if (this@OGUserFavorite.type == Locale.ROOT.let { "Session".lowercase(it) }) {
                    trackTitle = this@OGUserFavorite.trackTitle
                    type = OGCatalogItemType.Session
                    durationMinutes = this@OGUserFavorite.durationMinutes
                } else {
                    // Non-session items carry a session count instead of a track title.
                    itemCount = this@OGUserFavorite.sessionCount
                    // Subtype "single" gives Single with its duration; every other subtype, null
                    // included, gives Program with no duration set.
                    val catType =
                        if (this@OGUserFavorite.subtype == Locale.ROOT.let { "Single".lowercase(it) }) {
                            durationMinutes = this@OGUserFavorite.durationMinutes
                            OGCatalogItemType.Single
                        } else {
                            OGCatalogItemType.Program
                        }
                    type = catType
                }
            }
        return LibraryCatalogItem(3, libItem)
    }

    /**
     * Type "session" gives Session and "program" gives Program; any other type, null included,
     * falls back to Single.
     */
    fun toOGCatalogType(): OGCatalogItemType {
        return if (type == Locale.ROOT.let { "Session".lowercase(it) }) {
            OGCatalogItemType.Session
        } else if (type == Locale.ROOT.let { "Program".lowercase(it) }) {
            OGCatalogItemType.Program
        } else {
            OGCatalogItemType.Single
        }
    }
}
