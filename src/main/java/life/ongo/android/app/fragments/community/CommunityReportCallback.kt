/*
 * Receives the outcome of the report sheet for one community entity. A chosen reason string closes
 * the fragment's dialogListener and goes with the entity's ids to the view model's reportEntity,
 * and dismissal clears the fragment's reportDialog reference.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.adapters.community.CommunityViewHolderListener.Option
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityReportCallback(
    val fragment: CommunityBaseFragment,
    val entityId: String,
    val entityType: CommunityEntityType,
    val item: CommunityEntity?,
    val parentId: Int?,
    val replyId: Int?
) : CommunityOptionsDialog {

    override fun onOptionSelected(value: Option) {

    }

    override fun onReasonChanged(value: String) {
        fragment.dialogListener?.hide()
        fragment.viewModel.reportEntity(entityId, entityType, value, item, parentId, replyId)
    }

    /**
     * The sheet calls this on both cancel and dismiss.
     */
    override fun dismiss() {
        fragment.reportDialog = null
    }
}
