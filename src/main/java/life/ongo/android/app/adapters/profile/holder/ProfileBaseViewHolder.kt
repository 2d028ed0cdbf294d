/*
 * Base holder for the profile list rows. It shares one diff callback across all subclasses and
 * lets any row be shown at full width with its natural height, or collapsed to nothing.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.adapters.community.holder.CommunityItemDiffCallback

open class ProfileBaseViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmField
        val diffCallback = CommunityItemDiffCallback(5)
    }

    /**
     * Showing restores match-parent width and wrap-content height, so a row that was hidden and
     * then reused by RecyclerView gets its size back.
     */
    fun setContentVisible(show: Boolean) {
        if (show) {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            // Collapse the row entirely so it takes no space in the list
            itemView.visibility = View.GONE
            // Fresh params are built on each call, so any margins from the row's layout are
            // dropped in both branches.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
