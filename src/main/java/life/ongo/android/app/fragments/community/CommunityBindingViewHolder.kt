/*
 * A RecyclerView holder that just keeps the ActionsListBaseBinding whose root view it wraps.
 */
package life.ongo.android.app.fragments.community

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ActionsListBaseBinding

class CommunityBindingViewHolder constructor(val binding: ActionsListBaseBinding) : RecyclerView.ViewHolder(binding.root)
