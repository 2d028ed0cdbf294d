/*
 * Row holder for a date heading in the profile timeline.
 */
package life.ongo.android.app.adapters.profile.holder

import android.widget.TextView
import app.ongo.client.android.R
import app.ui.databinding.ViewOnlyBindingAlt

class ProfileDateViewHolder(
    binding: ViewOnlyBindingAlt
) : ProfileBaseViewHolder(binding.root) {

    /**
     * Looked up on first access, then cached for the life of this holder.
     */
    val label by lazy { itemView.findViewById<TextView>(R.id.profileTimelineDateLabel) }
}
