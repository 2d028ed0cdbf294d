/*
 * End-of-session row holder whose bind and unbind do nothing; it mainly keeps the ListViewModel
 * that ActionClickListener reads through owner to expand the conditioned path or set mutableAtEnd.
 */
package com.telvora.session.features.listview.viewholder

import databinding.ItemSessionLvEndSessionBinding
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.model.state.ListViewState
import com.telvora.session.viewmodel.BaseSessionViewModel
import app.session.node.SessionNode

class EmptyViewHolder(
    val binding: ItemSessionLvEndSessionBinding,
    val listSessionVM: ListViewModel
) : SessionItemViewHolder(binding.rootView) {

    override fun bind(node: SessionNode, sessionViewModel: BaseSessionViewModel?, viewState: ListViewState) {

    }

    override fun unbind() {}
}
