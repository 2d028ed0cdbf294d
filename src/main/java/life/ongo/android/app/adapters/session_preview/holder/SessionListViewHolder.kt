/*
 * Holds the binding of one element item row.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.ElementItemBinding

class SessionListViewHolder(
    val binding: ElementItemBinding
) : SessionPreviewBaseViewHolder(binding.root)
