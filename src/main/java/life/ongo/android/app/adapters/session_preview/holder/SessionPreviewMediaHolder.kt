/*
 * Row view holder built on a session preview binding's root view.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.SessionPreviewBaseBinding

class SessionPreviewMediaHolder(val binding: SessionPreviewBaseBinding) : SessionPreviewBaseViewHolder(binding.root) {

}
