/*
 * Turns a button press into a timer command, with the action code given at construction picking
 * either play/pause toggling or reset. The timer's state is read at click time, so one listener
 * follows every state change.
 */
package com.telvora.session.features.immersive_session.fragment

import android.view.View
import com.telvora.session.use_cases.TimerUseCase
import app.session.timer.TimerControl

class TimerButtonClickListener(private val timer: TimerControl, private val action: Int) : View.OnClickListener {
    companion object {
        const val ACTION_PLAY_PAUSE = 0
        const val ACTION_RESET = 1
    }

    override fun onClick(view: View?) {
        when (action) {
            ACTION_PLAY_PAUSE -> {
                val timerUseCase = timer
                // IDLE and COMPLETED both start the timer from the beginning, RUNNING pauses,
                // PAUSED resumes, and any other state is ignored.
                when(timerUseCase.state) {
                    TimerUseCase.State.IDLE -> timerUseCase.startTimer()
                    TimerUseCase.State.RUNNING -> timerUseCase.pauseTimer()
                    TimerUseCase.State.PAUSED -> timerUseCase.resumeTimer()
                    TimerUseCase.State.COMPLETED -> timerUseCase.startTimer()
                    else -> {}
                }
            }
            ACTION_RESET -> {
                val timerUseCase = timer
                timerUseCase.resetTimer()
            }
            else ->{
                val timerUseCase = timer
                timerUseCase.resetTimer()
            }
        }
    }
}
