/*
 * Wraps a SessionSummaryBaseBinding as a BaseSummaryViewHolder row with no behavior of its own.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.SessionSummaryBaseBinding

class VideoViewHolder(val binding: SessionSummaryBaseBinding) : BaseSummaryViewHolder(binding.root) {

}
