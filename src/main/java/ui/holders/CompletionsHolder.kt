package ui.holders

import app.ui.databinding.TextAndRecyclerBinding

/** The program preview's row of the member's earlier completions of the program. */
class CompletionsHolder(val binding: TextAndRecyclerBinding) : BaseViewHolder(binding.root)
