package clicklisteners

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the player's settings list (ExoPlayer's exo_styled_sub_settings_list_item): its text and
 * the mark of the chosen row.
 */
class SettingsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_text)
    val selectionIndicator: View = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_check)
}
