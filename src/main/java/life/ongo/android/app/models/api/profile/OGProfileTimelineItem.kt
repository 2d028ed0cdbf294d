/*
 * Holds one profile timeline entry, which points at another object by type and reference.
 * OGProfileTimelineItemJsonAdapter reads and writes it.
 */
package life.ongo.android.app.models.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
open class OGProfileTimelineItem : OGObject() {
    var date: ZonedDateTime? = null
    var objType: OGProfileTimelineType? = null
    var objRef: String? = null
    /**
     * This starts as false, and the adapter keeps that value when the key is missing from the
     * JSON.
     */
    var _isSeparator: Boolean = false

    @Json(name = "user")
    var userId: String? = null

    @Json(name = "community")
    var communityId: String? = null

    companion object
}
