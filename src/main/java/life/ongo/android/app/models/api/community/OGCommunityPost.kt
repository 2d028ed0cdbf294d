/*
 * A community post that Moshi serializes through a generated adapter. Through CommunityEntity it
 * reports its POST type, owner, first resource file, like and comment counts and pin state.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

@JsonClass(generateAdapter = true)
class OGCommunityPost : OGObject(), CommunityEntity {
    var text: String = ""
    var type: String? = null
    var mediaWidth: Int = 1024
    var mediaHeight: Int = 1024
    var liked = false
    var likeCount = 0
    var commentCount = 0
    var isPinned: Boolean? = false
    var isPendingUpload: Boolean? = false
    var resourceFiles: List<OGResourceFile>? = null
    var community: OGCommunity? = null
    var owner: OGUser? = null
    var comments: MutableList<OGCommunityComment>? = null

    override fun getCommunityEntityType(): CommunityEntityType {
        return CommunityEntityType.POST
    }

    override fun getCommunityEntityOwner(): OGUser? {
        return owner
    }

    override fun getCommunityEntityResource(): OGResourceFile? {
        // Returns null when resourceFiles is null or empty; otherwise the first file alone
        // represents the post.
        return resourceFiles?.firstOrNull()
    }

    override fun getCommunityEntityObj(): OGObject {
        return this
    }

    override fun getCommunityEntityLikeCount(): Int {
        return likeCount
    }

    /**
     * Reports the commentCount field, not the size of comments, so the two can differ.
     */
    override fun getCommunityEntityReplyCount(): Int {
        return commentCount
    }

    override fun getCommunityEntityIsPinned(): Boolean? {
        return isPinned
    }
}
