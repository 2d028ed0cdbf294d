package downloadlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.clicks.DispatchingClickListener
import com.bumptech.glide.Glide
import life.ongo.android.app.downloads.SessionDownload

/**
 * The stored session downloads, newest first: cover, title and the download's state. A tap on a
 * completed download opens its overview (DispatchingClickListener kind 21) through [listener].
 */
@Suppress("UNCHECKED_CAST")
class DownloadListAdapter : PagedListAdapter<SessionDownload, DownloadListAdapter.ViewHolder>(
    SessionDownload.ITEM_COMPARATOR as androidx.recyclerview.widget.DiffUtil.ItemCallback<SessionDownload>
) {
    var listener: DownloadListListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverView: ImageView = view.findViewById(R.id.settingsDownloadItemCover)
        val titleView: TextView = view.findViewById(R.id.settingsDownloadItemTitle)
        val stateView: TextView = view.findViewById(R.id.settingsDownloadItemState)
    }

    /** The download shown at [position], or null while its page is not loaded. */
    fun downloadAt(position: Int): SessionDownload? = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_settings_download_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val download = getItem(position) ?: return
        holder.titleView.text = download.title
        holder.stateView.setText(download.state.stringRes)
        Glide.with(holder.itemView).load(download.coverUrl).placeholder(R.color.ogGray3).into(holder.coverView)
        holder.itemView.setOnClickListener(DispatchingClickListener(download, this, 21))
    }
}
