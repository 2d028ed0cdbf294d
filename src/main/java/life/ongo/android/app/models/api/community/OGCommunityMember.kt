/*
 * Holds one membership decoded from the API, with the "user" and "community" keys stored as
 * strings in userId and communityId.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGCommunityMember : OGObject() {
    @Json(name = "user")
    var userId: String? = null
    @Json(name = "community")
    var communityId: String? = null
    var role: String? = null
    var goal: String? = null
    var exp: String? = null
    var membershipExpires: ZonedDateTime? = null
    var serverTime: ZonedDateTime? = null
}
