/*
 * When the dialog is confirmed, this blocks the given user through the view model and passes along
 * the entity type; the index of the clicked button is ignored.
 */
package life.ongo.android.app.fragments.community

import android.content.DialogInterface
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.viewmodels.CommunityViewModel

class ConfirmDeleteListener(
    val user: OGUser,
    val entityType: CommunityEntityType,
    val viewModel: CommunityViewModel
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        viewModel.blockUser(user, entityType)
    }
}
