/*
 * Draws a pack section row from its expanded flag; MultiClickListener type 0 flips the flag and
 * calls bindPack again.
 */
package ui.holders

import androidx.core.content.ContextCompat
import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ListSectionBinding
import program.preview.PackSection

class PackHolder(val binding: ListSectionBinding) : BaseViewHolder(binding.root) {
    /**
     * Expanded gives the white_50a background, collapse icon and visible list; collapsed gives a
     * transparent background, expand icon and a list removed from layout.
     */
    fun bindPack(pack: PackSection) = with(binding) {
        container.setBackgroundColor(
            ContextCompat.getColor(
                root.context,
                if (pack.expanded) R.color.white_50a else android.R.color.transparent
            )
        )
        icon.setImageResource(
            if (pack.expanded) R.drawable.ic_collapse
            else R.drawable.ic_expand
        )
        list.visibility = if (pack.expanded) View.VISIBLE else View.GONE
    }
}
