/*
 * Handles taps on the plan header's icon and label: it queues a download of the session, but only
 * while the holder marks the session as unavailable.
 */
package life.ongo.android.app.adapters.session_preview.holder

import android.view.View
import life.ongo.android.app.models.api.session.OGSession

class SessionItemClickListener(
    private val holder: SessionPreviewPlanHeaderViewHolder,
    private val session: OGSession,
    private val isSingle: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // In other states, such as queued or downloading, the tap is ignored.
        if (holder.isUnavailable) {
            holder.queueSessionDownload(session, isSingle)
        }
    }
}
