/*
 * Holder that only exposes the item list binding for its row.
 */
package ui.holders

import app.ui.databinding.ItemListBinding

class MediaHolder(
    val binding: ItemListBinding
) : BaseViewHolder(binding.root)
