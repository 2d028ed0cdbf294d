/*
 * Row view holder built on a preload status binding's root view.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.ui.databinding.SessionPreloadStatusBinding

class SessionPreviewTextHolder(val binding: SessionPreloadStatusBinding) : SessionPreviewBaseViewHolder(binding.root) {

}
