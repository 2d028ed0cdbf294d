/*
 * Lists the kinds of catalog item, each mapped by @Json to the exact string Moshi reads and writes
 * for it.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.Json

enum class OGCatalogItemType {
    @Json(name = "unknown") Unknown,
    @Json(name = "collection") Collection,
    @Json(name = "program") Program,
    @Json(name = "single") Single,
    @Json(name = "session") Session,
    @Json(name = "__download") Download,
    @Json(name = "video") Video,
    @Json(name = "link") Link,
}
