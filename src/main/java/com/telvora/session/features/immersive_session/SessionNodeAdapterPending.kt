package com.telvora.session.features.immersive_session

import app.session.node.LinkSessionNode
import com.telvora.session.features.immersive_session.fragment.ImmersiveSessionBaseFragment
import com.telvora.session.features.immersive_session.fragment.LinkNodeFragment
import com.telvora.session.model.node.SessionNodeType

/*
 * The branch of SessionNodeAdapter.createFragment whose page is not in the build yet: the link node
 * (LinkNodeFragment opens its link through the app's click dispatcher, app/ui/clicks/DispatchingClickListener,
 * kind 5, which joins the build after the areas it dispatches to). Moved here unchanged; it goes back into
 * createFragment's when, before the quote branch, when LinkNodeFragment joins. Until then a link node's page
 * is the when's empty Fragment().
 */
private fun SessionNodeAdapter.linkBranch(node: app.session.node.SessionNode?) = when (node?.type) {
            SessionNodeType.LINK -> LinkNodeFragment().also {
                if (node !is LinkSessionNode) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("nodeId", node.id)
                    putString(
                        "linkContent",
                        node.contentDescription
                    )
                    putString(
                        "linkUrl",
                        node.linkUrl
                    )
                }
                it.immersiveSession = viewModel
            }
    else -> null
}
