/*
 * Wraps a SessionSummaryMeasurementsBaseBinding as a BaseSummaryViewHolder row, keeping the
 * binding public and declaring a view-type constant.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.SessionSummaryMeasurementsBaseBinding

class AttachmentViewHolder(val binding: SessionSummaryMeasurementsBaseBinding) : BaseSummaryViewHolder(binding.root) {

	companion object {
		const val VIEW_TYPE = 0
	}
}
