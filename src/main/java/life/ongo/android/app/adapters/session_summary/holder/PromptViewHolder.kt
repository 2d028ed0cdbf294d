/*
 * Plain RecyclerView row over a ThreeImageViewsBinding that also carries a nullable
 * SessionSummaryListener; ThumbnailLoadListener takes this holder and passes it to the task it
 * posts.
 */
package life.ongo.android.app.adapters.session_summary.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ThreeImageViewsBinding
import life.ongo.android.app.adapters.session_summary.SessionSummaryListener

class PromptViewHolder(val binding: ThreeImageViewsBinding, val listener: SessionSummaryListener?) : RecyclerView.ViewHolder(binding.root) {

	companion object {
		const val VIEW_TYPE = 0
	}
}
