/*
 * Runs a stopwatch for a stopwatch node: a four-second countdown, then elapsed time counting up in
 * 10 ms steps, with each change published as TimerInfo through getLiveData. startTimer and
 * resetTimer begin with the countdown. pauseTimer ends the tick loop by changing state, and
 * resumeTimer restarts the loop without a countdown. state, remainingMillis and elapsedMillis are
 * shared between these methods and the companion's tickTimer loop, which runs on the main
 * dispatcher.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.node.SessionNode
import app.session.node.StopwatchSessionNode
import com.telvora.session.use_cases.TimerUseCase.Format
import com.telvora.session.use_cases.TimerUseCase.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.timer.TimerControl
import app.session.timer.TimerInfo
import kotlinx.coroutines.Dispatchers

class StopwatchNodeViewModel(val node: StopwatchSessionNode) : BaseSessionViewModel(), TimerControl {
    private val format = Format.STOPWATCH
    /**
     * Stays -1 until the first start, and holds countdown time only while the state is INITIATING.
     */
    private var remainingMillis = -1L
    private var elapsedMillis = 0L
    private var state = State.IDLE
    private val mutableTimerState = MutableLiveData(TimerInfo(state, 3000, elapsedMillis))
    private val timerState = mutableTimerState
    private var tickJob: Job? = null

    override fun startTimer() {
        state = State.INITIATING
        val rounding = 1000
        remainingMillis = rounding * 4L
        elapsedMillis = 0
        mutableTimerState.postValue(TimerInfo(state, remainingMillis, elapsedMillis))
        // Cancels any earlier loop, so two loops never advance the same fields.
        tickJob?.cancel()
        tickJob = viewModelScope.launch(Dispatchers.Main) {
            tickTimer(this@StopwatchNodeViewModel)
        }
    }

    /**
     * Called from IDLE, this starts counting up straight away with no countdown.
     */
    override fun resumeTimer() {
        state = State.RUNNING
        tickJob?.cancel()
        tickJob = viewModelScope.launch(Dispatchers.Main) {
            tickTimer(this@StopwatchNodeViewModel)
        }
    }

    /**
     * The running job is not cancelled. The loop sees PAUSED after its current delay and exits.
     */
    override fun pauseTimer() {
        state = State.PAUSED
        mutableTimerState.postValue(TimerInfo(state, 0, elapsedMillis))
    }

    override fun getUiState(): SessionNode = node

    override fun resetTimer() {
        startTimer()
    }

    override fun getElapsedTime(): Long = elapsedMillis

    override fun getRemainingTime(): Long = remainingMillis

    override fun getFormat(): Format = format

    override fun getState(): State = state

    override fun getLiveData(): LiveData<TimerInfo> = timerState

    companion object {
        // Counts down the start delay in whole seconds, then counts elapsed time up in small steps.
        private suspend fun tickTimer(m: StopwatchNodeViewModel) {
            val rounding = 10
            while (
                m.state == State.INITIATING
                || m.state == State.RUNNING
            ) {
                val timerState = m.mutableTimerState
                if (m.state == State.INITIATING) {
                    // Subtracts 10 * (10 * 10) = 1000 ms per pass. Starting from 4000, the loop
                    // posts 3000, 2000 and 1000, waiting one second after each, and the pass that
                    // reaches 0 switches to RUNNING.
                    m.remainingMillis -= rounding * (rounding * rounding)
                    if (m.remainingMillis <= 0) {
                        m.state = State.RUNNING
                        timerState.postValue(TimerInfo(m.state, 0, m.elapsedMillis))
                        delay(rounding.toLong())
                    } else {
                        timerState.postValue(TimerInfo(m.state, m.remainingMillis, m.elapsedMillis))
                        delay(rounding * (rounding * rounding).toLong())
                    }
                } else {
                    // Elapsed time is counted as the number of loop passes times 10 ms, not read
                    // from a clock.
                    m.elapsedMillis += rounding.toLong()
                    timerState.postValue(TimerInfo(m.state, 0, m.elapsedMillis))
                    delay(rounding.toLong())
                }
            }
        }
    }

}
