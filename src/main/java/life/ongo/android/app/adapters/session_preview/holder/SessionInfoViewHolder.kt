/*
 * Holds the binding of the expandable session description row.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.AbstractSessionPreviewBinding

class SessionInfoViewHolder(
    val binding: AbstractSessionPreviewBinding
) : SessionPreviewBaseViewHolder(binding.root) {

    companion object{

    }

}
