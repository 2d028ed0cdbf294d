/*
 * Binds the list of cancellation reasons into survey rows, each showing the reason's text beside a
 * radio button. The row layout and view holder are shared with the benefit list. A tap on a row's
 * button or radio hands the reason's id to the survey fragment, which decides what happens next.
 */
package life.ongo.android.app.fragments.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationSurveyFragment
import life.ongo.android.app.models.local.subscription.SubscriptionSurvey

class CancelReasonAdapter(
    private val dataset: List<SubscriptionSurvey.CancelReason>,
    private val selectedReason: SubscriptionSurvey.CancelReason?,
    private val listener: SubscriptionCancellationSurveyFragment,
) : RecyclerView.Adapter<SubscriptionCancellationViewHolder>() {

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: SubscriptionCancellationViewHolder, position: Int) {
        val item = dataset.getOrNull(position)

        if (item != null) {
            // Compared with equals, so a null selection leaves every radio unchecked.
            val isSelected = item == selectedReason

            holder.apply {
                title.setText(item.strRes)

                // One listener serves both views, so tapping the text area or the radio reports
                // the same id.
                val clickListener = View.OnClickListener {
                    listener.onAnswerSelected(item.id)
                }
                button.setOnClickListener(clickListener)
                radio.setOnClickListener(clickListener)

                radio.isChecked = isSelected
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionCancellationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_setup_option, parent, false)

        return SubscriptionCancellationViewHolder(itemView, listener)
    }
}
