/*
 * Pairs a session node with a type and optional set details.
 */
package com.telvora.session.features.listview

import app.session.node.SessionNode

data class Presenter(
    val node: SessionNode,
    val type: Int,
    val setInfo: SetInfo?
)
