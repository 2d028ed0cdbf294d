/*
 * Holds a community question as a Moshi-mapped model with counts, text, relations and attachments.
 * It also exposes them through CommunityEntity, so code working with that interface can read
 * likes, replies, pin state, owner and media without knowing the concrete type.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * Asks Moshi's code generator for an adapter for this class instead of relying on reflection.
 */
@JsonClass(generateAdapter = true)
class OGCommunityQuestion : OGObject(), CommunityEntity
{
    // state

    var answerCount: Int = 0
    var hasAcceptedAnswer: Boolean? = null
    var upvotedByUser: Boolean? = null
    var upvotes: Int? = null
    var isPinned: Boolean? = false
    var isPendingUpload: Boolean? = false

    // metadata

    var description: String? = null
    var title: String? = null

    // relations

    var answers: MutableList<OGCommunityAnswer>? = null
    @Json(name = "community")
    var community: OGCommunity? = null
    var owner: OGUser? = null

    var resourceFiles: List<OGResourceFile>? = null

    // A null upvotes count is reported as 0.
    override fun getCommunityEntityLikeCount(): Int = this.upvotes ?: 0
    override fun getCommunityEntityReplyCount(): Int = this.answerCount
    override fun getCommunityEntityIsPinned(): Boolean? = this.isPinned
    override fun getCommunityEntityOwner(): OGUser? = this.owner
    // Only the first attachment is reported; the result is null when resourceFiles is null or
    // empty.
    override fun getCommunityEntityResource(): OGResourceFile? = this.resourceFiles?.firstOrNull()
    override fun getCommunityEntityType(): CommunityEntityType = CommunityEntityType.QUESTION
    override fun getCommunityEntityObj(): OGObject = this
}
