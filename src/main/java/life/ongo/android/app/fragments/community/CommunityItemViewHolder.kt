/*
 * A RecyclerView holder that just keeps the CommunityItemBaseBinding whose root view it wraps.
 */
package life.ongo.android.app.fragments.community

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CommunityItemBaseBinding

class CommunityItemViewHolder constructor(val binding: CommunityItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
