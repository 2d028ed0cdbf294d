package com.telvora.session.features.immersive_session.adapters

import app.session.node.SessionNode
import app.ui.clicks.DispatchingClickListener
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder

/*
 * The statement of ImmersiveNodeAdapter.onBindViewHolder that waits on the app's click dispatcher
 * (app/ui/clicks/DispatchingClickListener kind 4, selecting a set's node from its row), which joins the build
 * after the areas it dispatches to; moved here unchanged, it goes back at the end of onBindViewHolder then.
 */
private fun ImmersiveNodeAdapter.pendingBind(holder: SessionItemViewHolder, node: SessionNode) {
        holder.itemView.setOnClickListener(DispatchingClickListener(this, node, 4))
}
