/*
 * Handles a successful report by showing a success snackbar and then telling the fragment which
 * entity type was affected.
 */
package life.ongo.android.app.fragments.community

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.models.local.community.CommunityEntityType

internal class ReportSuccessHandler(private val fragment: CommunityBaseFragment) : (CommunityEntityType?) -> Unit {
    override operator fun invoke(entityType: CommunityEntityType?) {
        val activity = fragment.activity as? OGActivity

        if (activity != null) {
            // The message uses the entity type's enum name in lower case, and the snackbar is
            // skipped if the activity is missing or is not an OGActivity.
            val message = fragment.getString(
                R.string.community_report_success_message,
                entityType?.name?.lowercase()
            )
            activity.showSnackbar(
                parentViewId = R.id.ogActivityTop,
                message = message,
                false,
                icon = SnackbarIcon.SUCCESS,
                dismissible = true
            )
        }

        // This call sits outside the activity check, so the fragment is told even when no snackbar
        // appeared.
        fragment.onEntityTypeChanged(entityType = entityType!!)
    }
}
