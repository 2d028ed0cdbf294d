/*
 * Expandable text row holder whose VIEW_TYPE constant is 0.
 */
package ui.holders

import app.ui.databinding.ExpandableTextBinding

class SessionHolder(
    val binding: ExpandableTextBinding
) : BaseViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
