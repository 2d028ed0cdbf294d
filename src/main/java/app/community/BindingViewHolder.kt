/*
 * Holds a list row whose views come from one CommunityBinding, kept for later binding.
 */
package app.community

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CommunityBinding

class BindingViewHolder(val binding: CommunityBinding) : RecyclerView.ViewHolder(binding.root)
