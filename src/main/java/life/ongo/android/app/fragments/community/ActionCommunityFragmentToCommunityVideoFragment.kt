/*
 * Navigation action from the community screen to the community video screen; actionId comes from a
 * getter, and each read of arguments writes the nullable entityId and videoUrl, nulls included,
 * into a new Bundle.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android.R

data class ActionCommunityFragmentToCommunityVideoFragment(
    val entityId: String?,
    val videoUrl: String?
) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_communityFragment_to_communityVideoFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("entityId", this.entityId)
            result.putString("videoUrl", this.videoUrl)
            return result
        }
}
