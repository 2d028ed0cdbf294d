/*
 * Holds an AbstractSessionSummaryItemBinding as a plain RecyclerView row (not a
 * BaseSummaryViewHolder) and declares a view-type constant.
 */
package life.ongo.android.app.adapters.session_summary.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.AbstractSessionSummaryItemBinding

class AddMediaViewHolder(val binding: AbstractSessionSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
	companion object {
		const val VIEW_TYPE = 0
	}
}
