/*
 * Feeds a RecyclerView with one row per session node plus a trailing end-session footer. setData
 * wraps nodes in Presenters whose type code flows through getItemViewType into onCreateViewHolder,
 * which picks the binding and holder class. onBindViewHolder reads the current node and path from
 * the session view model, together with completedIds, to choose each row's ListViewState. Set rows
 * bind with their SetInfo and the list view model; other rows get a per-node view model and a tap
 * that opens node details.
 */
package com.telvora.session.features.listview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvora.session.features.listview.viewholder.ActionClickListener
import com.telvora.session.features.listview.viewholder.SLVActivityViewHolder as ActivityViewHolder
import com.telvora.session.features.listview.viewholder.SLVChoiceViewHolder as ChoiceViewHolder
import com.telvora.session.features.listview.viewholder.EmptyViewHolder
import com.telvora.session.features.listview.viewholder.ExpandableNodesViewHolder
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder2 as NodeViewHolder
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder
import com.telvora.session.model.state.ListViewState
import bindings.SessionItemBinding as ItemSessionLiBinding
import bindings.ActivityItemBinding as ItemSessionLvActivityBinding
import bindings.ChoiceItemBinding
import databinding.ItemSessionLvEndSessionBinding
import databinding.ItemSessionLvSetBinding
import app.session.node.SetSessionNode
import app.session.node.ActivitySessionNode
import app.session.node.CounterSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode

class SessionListAdapter(
        val viewModel: ListViewModel
) : RecyclerView.Adapter<SessionItemViewHolder>() {

    /**
     * Each Presenter wraps a node together with its view type and optional set info
     */
    var items: List<Presenter> = emptyList()
    /**
     * Ids of nodes drawn as COMPLETED; setting this triggers no rebind by itself, so rows only
     * change after a later notify.
     */
    var completedIds: Set<String> = emptySet()

    /**
     * One row beyond the Presenters is reserved for the footer, so an empty list still shows a
     * count of 1.
     */
    override fun getItemCount() = items.size + 1 //footer

    /**
     * Takes the session's visible nodes as rows: 2 for a choice, 3 for an activity or counter, 4 for
     * a set (with its nodes and rounds), 1 for any other node.
     */
    fun setData(nodes: List<SessionNode>) {
        // A set's SetInfo takes the set's title, its child nodes, the literal 1 and its rounds.
        items = nodes.map { node ->
            when (node) {
                is SingleChoiceSessionNode, is MultipleChoiceSessionNode -> Presenter(node, 2, null)
                is ActivitySessionNode, is CounterSessionNode -> Presenter(node, 3, null)
                is SetSessionNode -> Presenter(node, 4, SetInfo(node.title, node.nodes, 1, node.rounds))
                else -> Presenter(node, 1, null)
            }
        }
        // Full refresh, so every visible row is rebound against the new Presenters.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The slot just past the last Presenter is the footer: with 3 items, position 3 gets type
        // 5.
        if (position == items.size) return 5
        // A position with no Presenter falls back to the plain node row type.
        return items.getOrNull(position)?.type ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view types come from each Presenter; 5 is the end-session footer
        return when (viewType) {
            2 -> {
                val binding = ChoiceItemBinding.inflate(inflater, parent)
                ChoiceViewHolder(binding)
            }
            3 -> {
                val binding = ItemSessionLvActivityBinding.inflate(inflater, parent)
                ActivityViewHolder(binding, viewModel)
            }
            4 -> {
                val binding = ItemSessionLvSetBinding.inflate(inflater, parent, false)
                ExpandableNodesViewHolder(binding)
            }
            5 -> {
                val binding = ItemSessionLvEndSessionBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding, viewModel)
            }
            else -> {
                val binding = ItemSessionLiBinding.inflate(inflater, parent)
                NodeViewHolder(binding, viewModel)
            }
        }
    }

    override fun onBindViewHolder(holder: SessionItemViewHolder, position: Int) {
        // The footer has no Presenter, so it returns before the item lookup; its secondary button
        // gets action index 0 and its primary button gets index 1.
        if (holder is EmptyViewHolder) {
            holder.binding.secondaryButton.setOnClickListener(ActionClickListener(holder, 0))
            holder.binding.primaryButton.setOnClickListener(ActionClickListener(holder, 1))
            return
        }

        // Any position outside items binds nothing.
        val presenter = items.getOrNull(position) ?: return
        val session = viewModel.sessionViewModel
        val currentPathId = session.currentPath?.id
        val currentNodeId = session.currentNode?.id
        val nodeId = presenter.node.id

        val nodeState = when {
            // Current wins over completed: a node that is both current and in completedIds shows
            // CURRENT, and matching the current path's id counts as current too.
            currentNodeId == nodeId || currentPathId == nodeId -> ListViewState.CURRENT
            completedIds.contains(nodeId) -> ListViewState.COMPLETED
            else -> ListViewState.DEFAULT
        }

        // A set node bound to any other holder type falls to the else branch, and a set row with
        // null setInfo is left unbound.
        if (presenter.node is SetSessionNode && holder is ExpandableNodesViewHolder) {
            presenter.setInfo?.let { setInfo ->
                holder.bind(presenter.node, viewModel, setInfo, nodeState)
            }
        } else {
            // A new node view model is requested on every bind, keyed by the node and its adapter
            // position.
            val nodeViewModel = session.nodeViewModelProvider.createViewModel(presenter.node, position)
            holder.bind(presenter.node, nodeViewModel, nodeState)
            // Re-setting the listener on each bind replaces the one left by the holder's previous
            // row.
            holder.itemView.setOnClickListener {
                    viewModel.presentSessionNodeDetails(presenter.node)
            }
        }
    }

    override fun onViewRecycled(holder: SessionItemViewHolder) {
        super.onViewRecycled(holder)
        // Each recycled holder is unbound before it is reused for another position.
        holder.unbind()
    }

}
