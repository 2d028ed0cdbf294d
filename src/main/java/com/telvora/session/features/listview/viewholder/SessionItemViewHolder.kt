/*
 * Base for the list-session row holders: bind fills a row from a node, its optional view model and
 * its ListViewState, and unbind lets a holder drop per-bind state such as nested adapters.
 */
package com.telvora.session.features.listview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvora.session.model.state.ListViewState
import com.telvora.session.viewmodel.BaseSessionViewModel
import app.session.node.SessionNode

abstract class SessionItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun unbind()

    abstract fun bind(node: SessionNode, sessionViewModel: BaseSessionViewModel?, viewState: ListViewState)
}
