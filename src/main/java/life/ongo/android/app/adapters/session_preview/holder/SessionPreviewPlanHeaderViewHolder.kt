/*
 * Shows a session's download status in the plan header row and starts a download on request.
 * bindDownloadState turns a download record, or null, into the progress bar, label and icon, and
 * records in isUnavailable whether a new download may start. SessionItemClickListener checks that
 * flag before calling queueSessionDownload, which queues through downloadManager, reloads the
 * record and binds it again.
 */
package life.ongo.android.app.adapters.session_preview.holder

import android.view.View
import app.ui.databinding.ContainerIconBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.downloads.SessionDownloadState.DOWNLOADING
import life.ongo.android.app.downloads.SessionDownloadState.EXPIRED
import life.ongo.android.app.downloads.SessionDownloadState.FAILED
import life.ongo.android.app.downloads.SessionDownloadState.QUEUED
import life.ongo.android.app.downloads.SessionDownloadState.UNKNOWN
import life.ongo.android.app.models.api.session.OGSession
import kotlin.math.floor

class SessionPreviewPlanHeaderViewHolder(
    val binding: ContainerIconBinding,
    val downloadManager: DownloadManager,
) : SessionPreviewBaseViewHolder(binding.root) {

    /**
     * Set only by bindDownloadState. It stays false until the first bind, so taps before then do
     * nothing.
     */
    var isUnavailable = false

    fun queueSessionDownload(session: OGSession, isSingle: Boolean) {
        // Runs on the main dispatcher in a new scope. This job is not in the adapter's job map, so
        // recycling does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            val title = session.title
            val image = session.coverImage?.imageUrl
            val sessionId = session.objectId
            downloadManager.queueSessionDownload(sessionId, isSingle, title, image)

            var download = downloadManager.findById(sessionId)
            bindDownloadState(download)
        }
    }

    fun bindDownloadState(download: SessionDownload?) {
        var progress = download?.progress
        // A missing progress value, or one at or below −1.0, makes the bar indeterminate.
        var indetermine = progress == null || progress <= -1.0
        binding.progressBar.isIndeterminate = indetermine

        progress?.also{
            // The bar value is updated only strictly between 0 and 1: 0.456 gives floor(45.6) =
            // 45. At exactly 0 or 1, the previous value stays.
            if (0.0 < it && it < 1.0) {
                val max = floor(100.0 * it)
                binding.progressBar.progress = max.toInt()
            }
        }

        // No record counts as UNKNOWN, which, like FAILED and EXPIRED, allows a new download.
        var state = download?.state ?: SessionDownloadState.UNKNOWN
        isUnavailable = state == UNKNOWN || state == FAILED || state == EXPIRED

        // The icon shows only when the state has an icon. The progress bar shows only while the
        // download is queued or downloading.
        val iconVisibility = if (state.iconRes == null) View.GONE else View.VISIBLE
        val progressVisibility =
            if (state == QUEUED || state == DOWNLOADING) View.VISIBLE else View.GONE

        binding.label.setText(state.stringRes)

        binding.icon.apply {
            visibility = iconVisibility
            state.iconRes?.let { setImageResource(it) }
        }

        binding.progressBar.visibility = progressVisibility
    }
}
