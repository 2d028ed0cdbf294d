package programs

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ProgramLastCompletedBinding

/** A row of a program's completions: the date it was last completed. */
class TrackCompletionViewHolder(val binding: ProgramLastCompletedBinding) : RecyclerView.ViewHolder(binding.root)
