/*
 * View holder that keeps the session preload status binding and hands its root view to
 * BaseSummaryViewHolder.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.SessionPreloadStatusBinding

class SessionSummaryFooterViewHolder (
    val binding: SessionPreloadStatusBinding
) : BaseSummaryViewHolder(binding.root) {

}
