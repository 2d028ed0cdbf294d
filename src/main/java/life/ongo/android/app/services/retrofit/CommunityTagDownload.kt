/*
 * Data class that Moshi parses into a community tag record. The JSON key "_id" maps to objectId,
 * and any field that is missing stays null.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityTagDownload (
    @Json(name = "_id")
    val objectId: String? = null,

    val community: String? = null,

    val name: String? = null,

    val resourceFile: String? = null
)
