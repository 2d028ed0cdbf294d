/*
 * Holds an API catalog entry for either a program or a single item. renderCataLogItem copies its
 * fields, including the inherited core fields, into a new OGCatalogItem and wraps that in a
 * LibraryCatalogItem for list display. downloadSize and isDownloadSingle are kept out of JSON by
 * @Transient but are still carried over in that conversion.
 */
package life.ongo.android.app.models.api.catalog

import app.ui.lists.LibraryCatalogItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
class OGExpertItem : OGObject() {
    /**
     * Only this exact string maps to Program when rendering; any other value becomes Single.
     */
    var type: String = "og.program"
    var title: String = ""
    var sessionCount: Int? = 0
    var durationMinutes: Int? = 0
    var coverImage: OGResourceFile? = null
    @Json(name = "tag")
    var tagId: String? = null
    var coverImageHideOverlays: Boolean = false
    var tags: MutableList<OGCatalogTag>? = null
    var mediaUrl: String? = null
    var isPremium: Boolean = false
    var items: MutableList<OGCatalogItem>? = null
    @Transient
    var downloadSize: Long = -1
    @Transient
    var isDownloadSingle: Boolean = false

    fun renderCataLogItem(): LibraryCatalogItem {
        val item = OGCatalogItem()
        // Example: type "og.program" gives Program, while "og.single", "" or any other string
        // gives Single.
        item.type = if (this.type == "og.program") OGCatalogItemType.Program else OGCatalogItemType.Single
        item.title = this.title
        item.coverUrl = this.coverImage?.url
        item.coverImageHideOverlays = this.coverImageHideOverlays
        item.mediaUrl = this.mediaUrl
        item.itemCount = sessionCount
        item.durationMinutes = durationMinutes
        item.isPremium = this.isPremium
        item.items = this.items
        item.downloadSize = this.downloadSize
        item.isDownloadSingle = this.isDownloadSingle
        item.tagId = this.tagId
        item.tags = this.tags
        // Always set to false for items built from an expert entry.
        item.isLibrary = false

        // Core
        item.objectId = this.objectId
        item.createdAt = this.createdAt
        item.updatedAt = this.updatedAt
        item.syncTime = this.syncTime
        item.deleted = this.deleted
        item.hidden = this.hidden

        return LibraryCatalogItem(3, item)
    }
}
