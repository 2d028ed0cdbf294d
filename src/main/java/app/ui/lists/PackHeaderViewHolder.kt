/*
 * Holds a pack header row for a RecyclerView and looks up its title text view once, at
 * construction.
 */
package app.ui.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class PackHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleView: TextView =
        view.findViewById(R.id.libraryPackHeaderTitle)

}
