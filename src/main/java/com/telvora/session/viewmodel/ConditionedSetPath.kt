/*
 * Emits the view model's current visible nodes first, then the new path, suspending on each emit.
 */
package com.telvora.session.viewmodel

import app.session.node.SessionNode

internal suspend fun SessionViewModel.conditionedSetPath(value: List<SessionNode>) {
    visibleNodesFlow.emit(this.visibleNodes)
    pathFlow.emit(value)
}
