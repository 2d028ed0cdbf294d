/*
 * A holder around an icon-text item binding that extends RecyclerView.ViewHolder, not the home
 * base holder.
 */
package life.ongo.android.app.adapters.home.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.IconTextItemBinding

class HomeNoticeViewHolder(val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val INITIAL_INDEX = 0
    }
}
