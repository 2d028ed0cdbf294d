/*
 * Holds one community post on top of OGObject, with counters, owner, attachments and media size;
 * the @JsonClass marker pairs it with a dedicated Moshi adapter.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityPost : OGObject() {
    var commentCount: Int = 0
    var community: String? = null
    var likeCount: Int = 0
    var liked: Boolean = false
    var owner: OGUser? = null
    var resourceFiles: List<OGResourceFile>? = null
    var type: String? = null
    var text: String = ""
    /**
     * Width and height both start at 1024, so a post whose JSON lacks them keeps that size.
     */
    var mediaWidth: Int = 1024
    var mediaHeight: Int = 1024
}
