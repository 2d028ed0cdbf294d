/*
 * Gives community feed rows a common view holder base and a shared diff callback that compares
 * feed results by id.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import life.ongo.android.app.models.api.community.OGCommunityFeedResult

import androidx.recyclerview.widget.RecyclerView

open class BaseCommunityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Type 0 compares feed results by id for both identity and contents; the cast only narrows
         * the generic type, which is erased at runtime.
         */
        val DIFF_CALLBACK = CommunityItemDiffCallback(0) as DiffUtil.ItemCallback<OGCommunityFeedResult>
    }
}
