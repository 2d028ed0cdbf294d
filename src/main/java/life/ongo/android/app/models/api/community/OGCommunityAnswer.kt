/*
 * A community answer that Moshi fills from JSON and that exposes its data through the
 * CommunityEntity interface, so shared community code can treat it like other entity types.
 */
package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

@JsonClass(generateAdapter = true)
class OGCommunityAnswer : OGObject(), CommunityEntity {
    companion object {
        /**
         * One DiffUtil.ItemCallback instance held by the companion and visible within the module.
         */
        internal val diff_callback: DiffUtil.ItemCallback<OGCommunityAnswer> = AnswerDiffCallback()
    }

    var owner: OGUser? = null
    /**
     * Maps the JSON key question onto this property.
     */
    @Json(name = "question")
    var questionId: String? = null
    var resourceFiles: List<OGResourceFile>? = null
    var text: String? = null
    var upvotedByUser: Boolean? = false
    var upvotes: Int? = 0
    var isAcceptedAnswer: Boolean? = false

    var isPendingUpload: Boolean? = false

    override fun getCommunityEntityObj(): OGObject = this

    override fun getCommunityEntityType(): CommunityEntityType {
        return CommunityEntityType.ANSWER
    }

    override fun getCommunityEntityLikeCount(): Int {
        // A null upvote count is reported as 0.
        return upvotes ?: 0
    }

    override fun getCommunityEntityReplyCount(): Int {
        return 0
    }

    override fun getCommunityEntityIsPinned(): Boolean {
        return false
    }

    override fun getCommunityEntityOwner(): OGUser? {
        return owner
    }

    override fun getCommunityEntityResource(): OGResourceFile? {
        // Only the first attached file is exposed; a null or empty list gives null.
        return resourceFiles?.firstOrNull()
    }
}
