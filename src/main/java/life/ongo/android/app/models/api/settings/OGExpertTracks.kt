/*
 * Holds a list of expert track items and a total length, mapped to JSON through Moshi.
 */
package life.ongo.android.app.models.api.settings

import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.catalog.OGExpertItem

@JsonClass(generateAdapter = true)
class OGExpertTracks {
    var tracks: List<OGExpertItem> = emptyList()
    var totalLength: Int = 0
}
