/*
 * Lists session nodes, choosing one of three row layouts from each node's type. On bind, the
 * adapter asks the shared provider for a view model for each node and sets its state: CURRENT if
 * it is the shared current node, COMPLETED if it is expanded, otherwise DEFAULT. It also attaches
 * a click listener built from the adapter and the node. Holders are unbound when recycled.
 */
package com.telvora.session.features.immersive_session.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ActivityItemBinding as ItemSessionActivityBinding
import bindings.SessionItemBinding as ItemSessionBinding
import bindings.ChoiceItemBinding as ItemSessionChoiceBinding
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.features.listview.viewholder.SLVActivityViewHolder as ActivityViewHolder
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder2 as DefaultSessionItemViewHolder
import com.telvora.session.features.listview.viewholder.SLVChoiceViewHolder as SessionChoiceViewHolder
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder
import com.telvora.session.model.state.ListViewState
import app.ui.clicks.DispatchingClickListener
import app.session.node.ActivitySessionNode
import app.session.node.CounterSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.SessionNode
import app.session.node.SetSessionNode
import app.session.node.SingleChoiceSessionNode

class ImmersiveNodeAdapter(
    setNode: SetSessionNode,
    private val nodes: List<SessionNode>,
    val viewModel: ListViewModel,
) : RecyclerView.Adapter<SessionItemViewHolder>() {

    override fun getItemCount(): Int {
        return nodes.count()
    }

    /**
     * Single- and multiple-choice nodes share one layout, as do activity and counter nodes; any
     * other type, and a position with no node, use the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (nodes.getOrNull(position)) {
            is SingleChoiceSessionNode -> ITEM_CHOICE_VIEW_TYPE
            is MultipleChoiceSessionNode -> ITEM_CHOICE_VIEW_TYPE
            is ActivitySessionNode -> ITEM_ACTIVITY_VIEW_TYPE
            is CounterSessionNode -> ITEM_ACTIVITY_VIEW_TYPE
            else -> ITEM_NORMAL_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: SessionItemViewHolder, position: Int) {
        val node = nodes.getOrNull(position) ?: return
        // A new node view model is made on every bind, not kept per position.
        val nodeViewModel = viewModel.sessionViewModel.nodeViewModelProvider.createViewModel(node, position)
        // The current-node check comes first, so a current node that is also expanded shows as
        // CURRENT.
        val listViewState = when {
            viewModel.sessionViewModel.currentNode == node -> ListViewState.CURRENT
            viewModel.sessionViewModel.isNodeExpanded(node.id) -> ListViewState.COMPLETED
            else -> ListViewState.DEFAULT
        }
        holder.bind(node, nodeViewModel, listViewState)
        holder.itemView.setOnClickListener(DispatchingClickListener(this, node, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionItemViewHolder {
        return when (viewType) {
            ITEM_CHOICE_VIEW_TYPE -> {
                val binding = ItemSessionChoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                SessionChoiceViewHolder(binding)
            }
            ITEM_ACTIVITY_VIEW_TYPE -> {
                val binding = ItemSessionActivityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                )
                // The activity and default holders receive the list view model; the choice holder
                // is built from its binding alone.
                ActivityViewHolder(binding, viewModel)
            }
            else -> {
                val binding = ItemSessionBinding.inflate(
                    LayoutInflater.from(parent.context), parent)
                DefaultSessionItemViewHolder(binding, viewModel)
            }
        }
    }

    /**
     * unbind is paired with bind, running whenever a row goes back to the recycling pool.
     */
    override fun onViewRecycled(holder: SessionItemViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    /**
     * RecyclerView pools holders by these values, so they only need to be distinct for each
     * layout.
     */
    private companion object {
        const val ITEM_NORMAL_VIEW_TYPE = 1
        const val ITEM_CHOICE_VIEW_TYPE = 2
        const val ITEM_ACTIVITY_VIEW_TYPE = 3
    }

}
