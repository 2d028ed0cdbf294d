/*
 * Reports a community entity with the reason the user picked from a list dialog, then shows a
 * success dialog on the given fragment. The entity, its page position and the optional report
 * target are all fixed when the listener is built.
 */
package life.ongo.android.app.fragments.community

import android.content.DialogInterface
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.models.local.community.CommunityReportReason
import life.ongo.android.app.viewmodels.CommunityViewModel

class ReportReasonClickListener(
    val viewModel: CommunityViewModel,
    val entityId: String,
    val entityType: CommunityEntityType,
    val reportTarget: CommunityEntity?,
    val pageIndex: Int?,
    val pageSize: Int?,
    val fragment: CommunityBaseFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, index: Int) {

        // The item index maps to a reason, so the list order must match: 0 offensive, 1
        // inappropriate, 2 spam, and any other index, including a negative one, counts as other.
        val reason = when(index) {
            0 -> CommunityReportReason.OFFENSIVE
            1 -> CommunityReportReason.INAPPROPRIATE
            2 -> CommunityReportReason.SPAM
            else -> CommunityReportReason.OTHER
        }
        viewModel.reportEntity(
            entityId,
            entityType,
            reason.value,
            reportTarget,
            pageIndex,
            pageSize
        )

        // The success dialog is shown right after reportEntity is called, without checking its
        // outcome.
        val title = fragment.getString(R.string.community_report_success_title)
        val message = fragment.getString(R.string.community_report_success_message)
        fragment.showDialog(title, message)
    }
}
