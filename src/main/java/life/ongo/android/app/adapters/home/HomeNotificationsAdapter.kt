package life.ongo.android.app.adapters.home

import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.clicks.DispatchingClickListener
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ImageTitleBinding
import home.cards.CardItem
import life.ongo.android.app.adapters.home.holder.HomeInfoViewHolder
import life.ongo.android.app.adapters.home.holder.HomeNotificationSectionViewHolder
import life.ongo.android.app.repositories.OGHomeRepository

/**
 * The home notifications list: an age header (a CardItem with a category) or a notification, its
 * text in bold while unread and its time relative to now.
 */
class HomeNotificationsAdapter(private val homeRepository: OGHomeRepository) :
    PagedListAdapter<CardItem, RecyclerView.ViewHolder>(SAME_ITEM) {

    override fun getItemViewType(position: Int): Int = if (getItem(position)?.category != null) SECTION else NOTIFICATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == SECTION) {
            return HomeNotificationSectionViewHolder(inflater.inflate(R.layout.view_home_notification_section, parent, false))
        }
        val binding = DataBindingUtil.inflate<ImageTitleBinding>(inflater, R.layout.view_home_notification, parent, false)
        return HomeInfoViewHolder(binding, homeRepository)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is HomeNotificationSectionViewHolder) {
            holder.textView.text = item.category
            return
        }
        val notification = item.notification ?: return
        (holder as HomeInfoViewHolder).binding.apply {
            // The binding's subtitle is the notification's text and its title the time label.
            subtitle.text = notification.text
            subtitle.setTypeface(null, if (notification.unread == true) Typeface.BOLD else Typeface.NORMAL)
            title.text = DateUtils.getRelativeTimeSpanString(notification.createdAt.toInstant().toEpochMilli())
        }
        // A tap marks the notification read and follows its deep link.
        holder.itemView.setOnClickListener(DispatchingClickListener(holder, notification, 22))
    }

    companion object {
        private const val SECTION = 0
        private const val NOTIFICATION = 1

        private val SAME_ITEM = object : DiffUtil.ItemCallback<CardItem>() {
            override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem) =
                oldItem.category == newItem.category && oldItem.notification?.objectId == newItem.notification?.objectId

            override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem) =
                areItemsTheSame(oldItem, newItem) && oldItem.notification?.unread == newItem.notification?.unread
        }
    }
}
