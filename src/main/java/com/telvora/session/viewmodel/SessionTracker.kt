package com.telvora.session.viewmodel

/**
 * Whether the session on screen has been finished, and the ids of the sessions finished while the
 * player ran.
 */
class SessionTracker {
    var isCompleted = false
    val completedIds = mutableSetOf<String>()

    fun markCompleted(sessionId: String) {
        completedIds.add(sessionId)
    }
}
