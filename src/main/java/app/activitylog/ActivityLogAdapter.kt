/*
 * Flattens a list of activity log groups into RecyclerView rows, adding a date header whenever a
 * non-placeholder group falls on a different day from the last header. setGroups rebuilds the rows
 * and refreshes the whole list. getItemViewType chooses date, activity or placeholder from
 * whichever field of a row is set. onCreateViewHolder and onBindViewHolder then use that type to
 * inflate and fill the matching holder, and placeholder rows are inflated but never bound.
 */
package app.activitylog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android.R
import app.ui.databinding.AbstractTitleBinding
import app.ui.databinding.ActivityHistoryItemBinding
import app.ui.databinding.ViewOnlyBinding
import holders.ActivityLogItemViewHolder
import holders.ActivityLogViewHolder
import holders.DateViewHolder
import holders.PlaceholderViewHolder
import java.time.LocalDate
import life.ongo.android.app.services.retrofit.ActivityLogGroup

/**
 * Adapter for the activity log list: a date row before each new day, then one row per group.
 */
class ActivityLogAdapter : RecyclerView.Adapter<ActivityLogViewHolder>() {
    private var sourceGroups: List<ActivityLogGroup> = emptyList()
    /**
     * One entry per visible row, indexed directly by adapter position; headers make it longer than
     * the group list.
     */
    private var displayItems: List<ActivityLogItem> = emptyList()


    /**
     * Updates the list this Adapter represents and notifies any registered observers that the
     * data set has changed.
     *
     * @param groups The groups this Adapter should display
     */
    fun setGroups(groups: List<ActivityLogGroup>) {
        // Only real groups update this, so placeholders do not split a day: groups dated Mon,
        // placeholder, Mon give rows header Mon, group, placeholder, group.
        var lastSeenDate: LocalDate? = null
        val displayItems = mutableListOf<ActivityLogItem>()
        for (item in groups) {
            if (item.isPlaceHolder) {
                displayItems += ActivityLogItem()
            } else {
                if (lastSeenDate != item.date.toLocalDate()) {
                    lastSeenDate = item.date.toLocalDate()
                    displayItems += ActivityLogItem(date = lastSeenDate)
                }

                displayItems += ActivityLogItem(group = item)
            }
        }
        // Both lists are replaced before notifying, so the counts and types requested during the
        // refresh read the new rows; notifyDataSetChanged rebinds every row with no item
        // animations.
        this.displayItems = displayItems
        this.sourceGroups = groups
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * The date is tested first, so a row with both fields set is shown as a header, and an
     * out-of-range position falls back to the placeholder type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = displayItems.getOrNull(position)
        return when {
            item?.date != null -> VIEW_TYPE_DATE
            item?.group != null -> VIEW_TYPE_ACTIVITY
            else -> VIEW_TYPE_PLACEHOLDER
        }
    }

    /**
     * The type is derived again from the position, and the as? casts skip binding when the holder
     * does not match instead of throwing; placeholder rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: ActivityLogViewHolder, position: Int) {
        val item = displayItems.getOrNull(position)
        when (getItemViewType(position)) {
            VIEW_TYPE_DATE -> item?.date?.let { date ->
                (holder as? DateViewHolder)?.bind(date)
            }
            VIEW_TYPE_ACTIVITY -> item?.group?.let { group ->
                (holder as? ActivityLogItemViewHolder)?.bind(group)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself; the !! throws if a
     * layout is not a data-binding layout, and any unknown view type becomes a placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityLogViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_DATE -> {
                val binding = DataBindingUtil.inflate<AbstractTitleBinding>(
                    layoutInflater, R.layout.view_activity_date, parent, false
                )!!
                DateViewHolder(binding)
            }
            VIEW_TYPE_ACTIVITY -> {
                val binding = DataBindingUtil.inflate<ActivityHistoryItemBinding>(
                    layoutInflater, R.layout.view_activity_log, parent, false
                )!!
                ActivityLogItemViewHolder(binding)
            }

            else -> PlaceholderViewHolder(
                DataBindingUtil.inflate<ViewOnlyBinding>(
                    layoutInflater, R.layout.view_activity_placeholder, parent, false
                )!!
            )
        }
    }

    /**
     * These ids are only compared for equality, so they just need to be distinct.
     */
    companion object {
        private const val VIEW_TYPE_DATE = 2
        private const val VIEW_TYPE_PLACEHOLDER = 1
        private const val VIEW_TYPE_ACTIVITY = 3
    }
}
