package life.ongo.android.app.adapters.session_preview

import app.ongo.client.android.R
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewPlanHeaderViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionItemClickListener
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.models.api.session.OGSession

class SessionPreviewAdapter(private val downloadManager: DownloadManager) {



    private suspend fun bindSessionDownload(
        session: OGSession,
        holder: SessionPreviewPlanHeaderViewHolder?,
        isSingle: Boolean
    ) {
        val download =
            downloadManager.findById(session.objectId)
        // With a null holder nothing is bound, though the download lookup has already run.
        holder?.apply {
            val context = itemView.context
            val primaryColor = context.getColor(R.color.colorPrimary)
            val white80a = context.getColor(R.color.white_80a)
            val ogGray6 = context.getColor(R.color.ogGray6)
            // Contrast of each candidate text colour against the primary colour; the higher ratio
            // wins.
            val ratioDarker = ColorUtils.calculateContrast(white80a, primaryColor)
            val ratioLighter = ColorUtils.calculateContrast(ogGray6, primaryColor)
            // On a tie, white80a is chosen.
            val textcolor = if (ratioDarker < ratioLighter) ogGray6 else white80a

            binding.title.setTextColor(textcolor)

            // One listener serves both icon and label, so either click queues the same download.
            SessionItemClickListener(this, session, isSingle).let {
                binding.icon.setOnClickListener(it)
                binding.label.setOnClickListener(it)
            }

            bindDownloadState(download)
        }
    }
}
