/*
 * Describes a navigation from the profile screen to a community entity detail screen: the
 * navigation component takes the route from actionId and hands entityId and type to the
 * destination through arguments. Equality, hashing and toString depend only on those two strings.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class ActionProfileFragmentToCommunityEntityDetailFragment(
  val entityId: String,
  val type: String
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_communityEntityDetailFragment

  /**
   * Builds a new Bundle on every read, so changes made to one returned Bundle do not show up in
   * later reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("entityId", this.entityId)
      result.putString("type", this.type)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionProfileFragmentToCommunityEntityDetailFragment

    if (entityId != other.entityId) return false
    if (type != other.type) return false

    return true
  }

  /**
   * Combines the two hashes as 31 times the entityId hash plus the type hash. This matches equals,
   * which compares the same two fields.
   */
  override fun hashCode(): Int {
    var result = entityId.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionProfileFragmentToCommunityEntityDetailFragment(entityId=$entityId, type=$type)"
  }
}
