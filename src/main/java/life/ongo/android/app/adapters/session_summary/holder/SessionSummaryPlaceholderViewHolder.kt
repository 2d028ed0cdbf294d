/*
 * View holder for placeholder rows that wraps a two-line text binding; its companion fixes
 * defaultValue at 0.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.AbstractTwoLineTextBinding

class SessionSummaryPlaceholderViewHolder(
    val binding: AbstractTwoLineTextBinding
) : BaseSummaryViewHolder(binding.root) {

    companion object {
        const val defaultValue = 0
    }

}
