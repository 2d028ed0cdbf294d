/*
 * Shows a single- or multiple-choice node as a question above a nested RecyclerView of options.
 * Each bind builds a new ActivityInfoAdapter whose clicks go to the session view model's
 * onOptionSelected. It preloads the current answers as secondaryOptions and picks a horizontal
 * two-option layout or a vertical list. unbind detaches the adapter and layout manager, so the
 * next bind starts from an empty list.
 */
package com.telvora.session.features.listview.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ChoiceItemBinding
import com.telvora.session.features.activity_info.ActivityInfoAdapter
import com.telvora.session.features.listview.TwoChoiceLayoutManager
import com.telvora.session.model.state.ListViewState
import com.telvora.session.viewmodel.BaseSessionViewModel
import com.telvora.session.viewmodel.MultipleChoiceNodeViewModel
import com.telvora.session.viewmodel.SingleChoiceNodeViewModel
import app.decor.SpacingItemDecoration
import util.DimensionUtils
import app.session.node.MultipleChoiceSessionNode
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode

class SLVChoiceViewHolder(
    val binding: ChoiceItemBinding
) : SessionItemViewHolder(binding.root) {

    override fun unbind() {
        binding.itemSessionLVChoiceOptions.adapter = null
        binding.itemSessionLVChoiceOptions.layoutManager = null
        binding.itemSessionLVChoiceOptions.invalidateItemDecorations()
    }

    override fun bind(node: SessionNode, sessionViewModel: BaseSessionViewModel?, viewState: ListViewState) {
        // Any other node type gets an empty question and no options.
        val question = when (node) {
            is SingleChoiceSessionNode -> node.question
            is MultipleChoiceSessionNode -> node.question
            else -> ""
        }
        binding.itemSessionLVChoiceQuestion.text = question
        val options = when (node) {
            is SingleChoiceSessionNode -> node.options
            is MultipleChoiceSessionNode -> node.options
            else -> listOf()
        }

        val adapter = ActivityInfoAdapter({ option -> sessionViewModel?.onOptionSelected(option) }, options)
        if (sessionViewModel is SingleChoiceNodeViewModel) {
            // With no single selection, secondaryOptions keeps the adapter's default; otherwise it
            // becomes a one-element set.
            val selected = sessionViewModel.selectedOption?.let { mutableSetOf(it) }
            if (selected != null) {
                adapter.secondaryOptions = selected
            }
        } else if (sessionViewModel is MultipleChoiceNodeViewModel) {
            adapter.secondaryOptions = sessionViewModel.selectedOptions.toMutableSet()
        }

        val context = binding.root.context

        val isTwoOptions = options.size == 2

        val layoutManager = if (isTwoOptions) {
            // Passes the row's current width, which is 0 if the row has not been laid out yet.
            TwoChoiceLayoutManager(context, binding.root.width)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        val decoration = if (isTwoOptions) {
            val spacingPx = DimensionUtils.dpToPx(4, context)
            SpacingItemDecoration(spacingPx, RecyclerView.HORIZONTAL)
        } else {
            val spacingPx = DimensionUtils.dpToPx(8, context)
            SpacingItemDecoration(spacingPx, RecyclerView.VERTICAL)
        }

        with(binding.itemSessionLVChoiceOptions) {
            this.adapter = adapter
            this.layoutManager = layoutManager
            // unbind does not remove decorations, so only the holder's first bind adds one, and
            // later binds keep that first decoration's orientation and spacing.
            if (itemDecorationCount < 1) {
                addItemDecoration(decoration)
            }
            // Only vertical lists get the 8dp side padding; a two-option bind leaves the padding
            // as it was.
            if (!isTwoOptions) {
                val bothSidesMargin = DimensionUtils.dpToPx(8, context)
                setPadding(bothSidesMargin, 0, bothSidesMargin, 0)
            }
        }
    }
}
