/*
 * Holds a comment's text, owner, like count, type and liked flag on top of OGObject's fields,
 * defaulting to null, zero and false.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileLegacyComment: OGObject() {
    var text: String? = null
    var owner: OGUser? = null
    var likeCount: Int = 0
    var type: String? = null
    var liked = false
}
