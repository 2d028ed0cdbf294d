/*
 * A community comment model that Moshi reads and writes through a dedicated adapter. It also
 * implements CommunityEntity, so shared community list code can treat it like other entity kinds:
 * its like count comes from the nested legacy comment, and its reply count and pinned state are
 * fixed. The companion's callback lets list diffing match and compare comments.
 */
package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

@JsonClass(generateAdapter = true)
class OGCommunityComment : OGObject(), CommunityEntity {
  var owner: OGUser? = null
  var comment: OGLegacyComment? = null
  var story: String? = null
  var community: String? = null
  var resourceFiles: List<OGResourceFile>? = null
  /**
   * Defaults to false. When read from JSON, it is replaced only if the "isPendingUpload" key is
   * present.
   */
  var isPendingUpload: Boolean? = false

  override fun getCommunityEntityType() = CommunityEntityType.COMMENT
  override fun getCommunityEntityOwner() = owner
  /**
   * A missing legacy comment or a null like count is reported as 0.
   */
  override fun getCommunityEntityLikeCount() = comment?.likeCount ?: 0
  override fun getCommunityEntityReplyCount() = 0
  /**
   * Only the first attached file is shown, and null is returned when the list is empty or missing.
   */
  override fun getCommunityEntityResource() = resourceFiles?.firstOrNull()
  override fun getCommunityEntityIsPinned() = false
  override fun getCommunityEntityObj() = this

  companion object {
    // Constants
    const val TEXT_TYPE = "og.comment.text"

    // Equality evaluator
    internal val diff_callback = object : DiffUtil.ItemCallback<Any>() {
      // Two items are the same only when both are comments with equal objectId. Any other pairing
      // counts as different.
      override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is OGCommunityComment && newItem is OGCommunityComment) {
          oldItem.objectId == newItem.objectId
        } else false
      }

      // Contents are judged only by hashCode equality, so two comments with the same hash count as
      // unchanged and are not redrawn.
      override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is OGCommunityComment && newItem is OGCommunityComment) {
          oldItem.hashCode() == newItem.hashCode()
        } else false
      }
    }
  }
}
