/*
 * Holds two string-keyed enums: the timer lifecycle states and the countdown or stopwatch format.
 */
package com.telvora.session.use_cases

class TimerUseCase {
    enum class State(val value: String) {
        IDLE("idle"),
        INITIATING("initiating"),
        RUNNING("running"),
        PAUSED("paused"),
        COMPLETED("completed")
    }

    enum class Format(val value: String) {
        COUNTDOWN("countdown"),
        STOPWATCH("stopwatch")
    }
}
