package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.models.api.common.OGUser

/**
 * Only error and token are required. Every other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AuthLoginResponse(
    val error: Int,
    val token: String,
    val firebaseToken: String? = null,
    val serverTime: ZonedDateTime? = null,
    val community: OGCommunity? = null,
    val communityMember: OGCommunityMember? = null,
    val user: OGUser? = null,
    val message: String? = null
)
