/*
 * Navigation action from the community screen to the community entity screen; both required
 * strings are written under "entityId" and "type" into a new Bundle on each read of arguments.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android.R

data class ActionCommunityFragmentToCommunityEntityFragment(
    val entityId: String,
    val type: String
) : NavDirections {
    override val actionId: Int = R.id.action_communityFragment_to_communityEntityFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("entityId", this.entityId)
            result.putString("type", this.type)
            return result
        }
}
