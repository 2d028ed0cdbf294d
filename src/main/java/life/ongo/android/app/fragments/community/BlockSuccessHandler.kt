/*
 * Reacts to a successful block by showing a success snackbar and then letting the fragment refresh
 * for the affected entity type.
 */
package life.ongo.android.app.fragments.community

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

internal class BlockSuccessHandler(private val fragment: CommunityBaseFragment) : (Pair<OGUser, CommunityEntityType>) -> Unit {
    override operator fun invoke(pair: Pair<OGUser, CommunityEntityType>) {
        val activity = fragment.activity as? OGActivity

        if (activity != null) {
            // The message is built from the blocked user's full name and the entity type's enum
            // name in lower case.
            val message = fragment.getString(
                R.string.community_block_success,
                pair.first.fullName,
                pair.second.name.lowercase()
            )
            activity.showSnackbar(
                parentViewId = R.id.ogActivityTop,
                message = message,
                true,
                icon = SnackbarIcon.SUCCESS,
                duration = 7500,
                dismissible = true
            )
        }

        // This call sits outside the activity check, so the fragment is told even when no snackbar
        // could be shown.
        fragment.onEntityTypeChanged(entityType = pair.second)
    }
}
