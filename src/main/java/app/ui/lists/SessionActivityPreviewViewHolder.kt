/*
 * Holds one session activity preview row for a RecyclerView. Its title, duration and image views
 * are found once, at construction, and because each property is non-null, a missing id throws
 * right there.
 */
package app.ui.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class SessionActivityPreviewViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleView: TextView =
        view.findViewById(R.id.sessionActivityPreviewTitle)
    val durationView: TextView =
        view.findViewById(R.id.sessionActivityPreviewDuration)
    val imageView: ImageView =
        view.findViewById(R.id.sessionActivityPreviewImage)
}
