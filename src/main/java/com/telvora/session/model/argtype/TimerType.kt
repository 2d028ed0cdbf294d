/*
 * Maps timer kinds to string ids that match the COUNTDOWN and STOPWATCH node types.
 */
package com.telvora.session.model.argtype

enum class TimerType(val value: String) {
    COUNTDOWN("og.countdown"),
    STOPWATCH("og.stopwatch")
}
