package app.community

// The part of MultiTypeAdapter that R8 merged in from ExoPlayer: the settings list of
// StyledPlayerControlView (mode 2) selects a row through IndexedClickListener's ExoPlayer kind, which
// calls the player view's private members. Moved here unchanged; it stays out of the build.

import clicklisteners.IndexedClickListener

internal fun MultiTypeAdapter.bindSettingsRowClick(holder: clicklisteners.SettingsItemViewHolder, position: Int) {
                    holder.itemView.setOnClickListener(IndexedClickListener(this, position, 0))
}
