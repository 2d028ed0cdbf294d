/*
 * View holder that keeps a container icon binding and passes its root view to
 * BaseSummaryViewHolder.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.ContainerIconBinding

class SessionSummaryTextViewHolder(
    val binding: ContainerIconBinding
) :
    BaseSummaryViewHolder(binding.root)
