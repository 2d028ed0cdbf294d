package app.session.timer

import com.telvora.session.use_cases.TimerUseCase

/**
 * One tick of a timer: its state, the milliseconds left of the get-ready lead-in, and the time to
 * show in milliseconds.
 */
data class TimerInfo(
    val state: TimerUseCase.State,
    val remainingMs: Long,
    val timeMillis: Long,
)
