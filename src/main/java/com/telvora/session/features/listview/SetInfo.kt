/*
 * Describes a set: its title, its sub-nodes, and which iteration of how many.
 */
package com.telvora.session.features.listview

import app.session.node.SessionNode

data class SetInfo(
    val title: String,
    val subNodes: List<SessionNode>,
    val currentIteration: Int,
    val totalIterations: Int
)
