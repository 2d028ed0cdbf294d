package com.telvora.session.viewmodel

/**
 * Whether the session on screen has been finished, and the ids of the sessions finished while the
 * player ran. The media-only player names the same state isCompleting, setCompleted and
 * removeCompleted.
 */
class SessionTracker {
    var isCompleted = false
    val completedIds = mutableSetOf<String>()

    fun markCompleted(sessionId: String) {
        completedIds.add(sessionId)
    }

    var isCompleting: Boolean
        get() = isCompleted
        set(value) { isCompleted = value }

    fun setCompleted(sessionId: String) = markCompleted(sessionId)

    fun removeCompleted(sessionId: String) {
        completedIds.remove(sessionId)
    }

    /** A saved session can be resumed only while it has not been finished. */
    fun isSessionValid(): Boolean = !isCompleted
}
