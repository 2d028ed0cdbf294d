/*
 * Catalog entry read and written by a Moshi-generated adapter; entries can nest through items, and
 * toLibraryCatalogItem wraps one for a library list.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import app.ui.lists.LibraryCatalogItem

@JsonClass(generateAdapter = true)
class OGCatalogItem : OGObject() {

    var title: String = ""

    var durationMinutes: Int? = 0

    var itemCount: Int? = 0

    var coverUrl: String? = null

    var coverImageHideOverlays: Boolean = false

    var mediaUrl: String? = null

    var trackTitle: String? = null

    var isLibrary: Boolean = true

    @Transient
    var isDownloadSingle: Boolean = false

    @Transient
    var downloadSize: Long = -1
    
    var type: OGCatalogItemType = OGCatalogItemType.Unknown

    var items: List<OGCatalogItem>? = null

    var isFavorite: Boolean = false

    var tags: List<OGCatalogTag>? = null

    /**
     * Read from and written to the JSON key tag.
     */
    @Json(name = "tag")
    var tagId: String? = null

    var isPremium: Boolean = false

    /**
     * Collections map to view type 2; every other type, Unknown included, maps to 3.
     */
    fun toLibraryCatalogItem() : LibraryCatalogItem = LibraryCatalogItem(
        viewType = if (type == OGCatalogItemType.Collection) {
            2
        } else {
            3
        },
        this)

    companion object {
        const val PROGRAM_TYPE = "og.program"
        const val SINGLE_TYPE = "og.go-session"
    }
}
