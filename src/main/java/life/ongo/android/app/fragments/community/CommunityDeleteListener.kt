/*
 * Runs the community entity delete once the user confirms a dialog. The id, type, page position
 * and extras are all fixed at construction, so one listener belongs to one entity.
 */
package life.ongo.android.app.fragments.community

import android.content.DialogInterface
import android.os.Bundle
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.viewmodels.CommunityViewModel

/**
 * Confirm action for the deletion of a community entity
 */
class CommunityDeleteListener(
    val extras: Bundle?,
    val pageIndex: Int?,
    val pageSize: Int?,
    val entityId: String,
    val entityType: CommunityEntityType,
    val viewModel: CommunityViewModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The clicked button index is ignored: any button this listener is attached to triggers
        // the delete, with the stored page values passed along unchanged.
        viewModel.deleteEntity(
            entityId,
            entityType,
            extras,
            pageIndex,
            pageSize
        )
    }
}
