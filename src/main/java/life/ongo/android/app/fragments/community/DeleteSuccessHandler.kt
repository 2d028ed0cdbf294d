/*
 * Handles a successful delete by showing a success snackbar on the hosting OGActivity and then
 * telling the fragment which entity type was involved.
 */
package life.ongo.android.app.fragments.community

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.models.local.community.CommunityEntityType

internal class DeleteSuccessHandler(private val fragment: CommunityBaseFragment) : (CommunityEntityType?) -> Unit {
    override operator fun invoke(entityType: CommunityEntityType?) {
        (fragment.activity as? OGActivity)?.run {
            // This is skipped when the fragment's activity is missing or is not an OGActivity, and
            // the message uses the entity type's enum name in lower case.
            showSnackbar(
                parentViewId = R.id.ogActivityTop,
                message = fragment.getString(
                    R.string.community_delete_success,
                    entityType?.name?.lowercase()
                ),
                false,
                icon = SnackbarIcon.SUCCESS,
                dismissible = true
            )
        }

        fragment.onEntityTypeChanged(entityType = entityType!!)
    }
}
