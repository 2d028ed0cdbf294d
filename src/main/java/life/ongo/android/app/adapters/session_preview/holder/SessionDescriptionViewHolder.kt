/*
 * Holds the binding of a preview row that shows a titled horizontal list.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.SessionPreviewListBindingBase

class SessionDescriptionViewHolder (
    val binding: SessionPreviewListBindingBase,

    ) : SessionPreviewBaseViewHolder(binding.root)
