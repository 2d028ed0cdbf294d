/*
 * A section label holder. The lazy delegate looks up its TextView by id on first access and reuses
 * it afterwards.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class HomeNotificationSectionViewHolder(view: View) : HomeBaseViewHolder(view) {
    val textView: TextView by lazy {
        itemView.findViewById(R.id.homeNotificationSectionLabel)
    }
}
