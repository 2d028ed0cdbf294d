/*
 * Exposes a MediaCardBinding as a BaseSummaryViewHolder row with no behavior of its own.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ui.databinding.MediaCardBinding

class ImageViewHolder2(val binding: MediaCardBinding) : BaseSummaryViewHolder(binding.root) {

}
