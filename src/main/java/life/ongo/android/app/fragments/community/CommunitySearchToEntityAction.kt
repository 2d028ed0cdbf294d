/*
 * Navigation action from the community search screen to the entity screen. It carries the entity
 * id and type as the string arguments "entityId" and "type".
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class CommunitySearchToEntityAction(
    @JvmField public val entityId: String,
    @JvmField public val type: String
) : NavDirections {
    override public val actionId: Int = R.id.action_communitySearchFragment_to_communityEntityFragment

    override public val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing one returned bundle does not affect
            // later reads.
            val bundle = Bundle()
            bundle.putString("entityId", this.entityId)
            bundle.putString("type", this.type)
            return bundle
        }

    public override fun equals(other: Any?): Boolean {
        // Two actions are equal when both id and type match. hashCode combines the same two fields
        // with the multiplier 31, which keeps it consistent with equals.
        if (this === other) return true
        if (other !is CommunitySearchToEntityAction) return false
        if (this.entityId != other.entityId) return false
        if (this.type != other.type) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = entityId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    public override fun toString(): String = "ActionCommunitySearchFragmentToCommunityEntityFragment(entityId=${this.entityId}, type=${this.type})"
}
