package com.telvora.session.features.listview.viewholder

import app.session.node.SessionNode
import app.ui.clicks.DispatchingClickListener

/*
 * The statement of SLVActivityViewHolder.bind that waits on the app's click dispatcher
 * (app/ui/clicks/DispatchingClickListener kind 8, the row's done box opening its node), which joins the build
 * after the areas it dispatches to; moved here unchanged, it goes back after the box's icon is set then.
 */
private fun SLVActivityViewHolder.pendingBind(node: SessionNode) {

        binding.itemSessionLVActivityCheckBox.setOnClickListener(DispatchingClickListener(this, node, 8))
}
