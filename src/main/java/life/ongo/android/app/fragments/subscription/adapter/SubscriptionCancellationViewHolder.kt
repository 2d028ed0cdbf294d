/*
 * Holds one survey option row and finds its title, tappable area and radio button by id in the
 * inflated layout. Each lookup runs on first access and is then cached for the life of the holder.
 */
package life.ongo.android.app.fragments.subscription.adapter

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class SubscriptionCancellationViewHolder(
    itemView: View,
    private val listener: SubscriptionAdapterCallback
) : RecyclerView.ViewHolder(itemView) {
    val title: TextView by lazy { itemView.findViewById(R.id.accountSetupOptionTitle) }
    val button: View by lazy { itemView.findViewById(R.id.accountSetupOptionButton) }
    val radio: RadioButton by lazy { itemView.findViewById(R.id.accountSetupOptionRadioButton) }

    companion object {
        const val viewType = 0
    }
}
