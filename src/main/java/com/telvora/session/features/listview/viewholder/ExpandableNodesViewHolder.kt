/*
 * Shows a set node as a header row whose own RecyclerView lists the set's sub-nodes, and a toggle
 * button folds that list. The four-argument bind builds the adapter and sets the fold state. The
 * override bind only refreshes that adapter, and updateExpansion can be called on its own to apply
 * the fold again.
 */
package com.telvora.session.features.listview.viewholder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageButton
import databinding.ItemSessionLvSetBinding as l3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvora.session.features.immersive_session.adapters.ImmersiveNodeAdapter
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.model.state.ListViewState
import com.telvora.session.viewmodel.BaseSessionViewModel
import app.session.node.SessionNode
import app.session.node.SetSessionNode
import androidx.recyclerview.widget.LinearLayoutManager
import clicklisteners.DispatchingClickListener
import com.telvora.session.features.listview.SetInfo

class ExpandableNodesViewHolder(
    val binding: l3_2,
) : SessionItemViewHolder(binding.c as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
    /**
     * Null until the four-argument bind runs, so the override bind does nothing on a holder that
     * has not had that bind.
     */
    var adapter: ImmersiveNodeAdapter? = null

    override fun bind(node: SessionNode, viewModel: BaseSessionViewModel?, viewState: ListViewState) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows a set: its title and round, and its nodes in a list of their own, folded while the set
     * is among the view model's selected nodes.
     */
    fun bind(node: SessionNode, viewModel: ListViewModel, setInfo: SetInfo, viewState: ListViewState) {
        binding.viewSetTextView.text = setInfo.title
        // With currentIteration 2 and totalIterations 5 this reads 2/5.
        binding.viewSetRoundsTextView.text = "${setInfo.currentIteration}/${setInfo.totalIterations}"
        val nodes = binding.v as RecyclerView
        // Every bind makes a new adapter and puts it both in the field and on the list, replacing
        // the old one.
        val adapter = ImmersiveNodeAdapter(node as SetSessionNode, setInfo.subNodes, viewModel).also { this.adapter = it }
        nodes.layoutManager = LinearLayoutManager(nodes.context)
        nodes.adapter = adapter
        (binding.f as AppCompatImageButton).setOnClickListener(DispatchingClickListener(viewModel, 2, node, this))
        updateExpansion(node.id, viewModel)
    }

    override fun unbind() {

    }

    fun updateExpansion(nodeId: String, viewModel: ListViewModel) {
        // Both branches set visibility and rotation, so a reused holder keeps no fold from an
        // earlier node: collapsed means a hidden list and a button turned 180 degrees.
        val collapsed = viewModel.selectedNodes.contains(nodeId)
        (binding.v as RecyclerView).visibility = if (collapsed) GONE else VISIBLE
        (binding.f as AppCompatImageButton).rotation = if (collapsed) 180f else 0f
    }
}
