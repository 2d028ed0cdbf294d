/*
 * Row holder that keeps a profile binding and hands its root view to the base holder.
 */
package life.ongo.android.app.adapters.profile.holder

import app.ui.databinding.AbstractProfileBinding

class ProfileBasicViewHolder(
    val binding: AbstractProfileBinding
) : ProfileBaseViewHolder(binding.root)
