/*
 * Holds the binding of a plan element card, together with the player view model.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.MediaCardBinding
import life.ongo.android.app.viewmodels.PlayerViewModel

class SessionVideoViewHolder (
    val binding: MediaCardBinding,
    val videoViewModel: PlayerViewModel,
) :
    SessionPreviewBaseViewHolder(binding.root)
