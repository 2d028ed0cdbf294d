/*
 * Runs a countdown for a countdown node through the TimerControl calls. State, remainingTime and
 * elapsedTime are fields that the current TimerCountDown overwrites on each tick. Each tick
 * publishes them through liveData. startTimer and resetTimer run from totalDuration with the
 * 3-second lead-in. pauseTimer cancels the countdown and publishes the last remaining time, while
 * resumeTimer starts a fresh timer over that remainder with no lead-in.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.MutableLiveData
import app.session.node.CountdownSessionNode
import app.session.node.SessionNode
import app.session.timer.TimerControl
import app.session.timer.TimerInfo
import com.telvora.session.use_cases.TimerUseCase

class TimerNodeViewModel(
    val node: CountdownSessionNode
) : BaseSessionViewModel(), TimerControl {

    val totalDuration = node.countdownTime.inWholeMilliseconds

    /**
     * Built at construction but started only by startTimer.
     */
    private var countDownTimer: TimerCountDown = TimerCountDown(
        vm = this,
        duration = totalDuration,
        isInitial = true
    )

    internal var remainingTime = totalDuration
    /**
     * -1 means no lead-in is in progress; lead-in ticks set it to the seconds counted so far.
     */
    internal var elapsedTime = -1L
    private var state: TimerUseCase.State = TimerUseCase.State.IDLE
    private val format: TimerUseCase.Format = TimerUseCase.Format.COUNTDOWN
    /**
     * Before any start, observers see IDLE, a 3000 ms lead-in and the full duration.
     */
    private val liveData: MutableLiveData<TimerInfo> = MutableLiveData(TimerInfo(state, 1000 * 3, totalDuration))

    override fun getUiState(): SessionNode = node

    override fun getRemainingTime(): Long = remainingTime

    override fun startTimer() {
        setState(TimerUseCase.State.INITIATING)
        countDownTimer.start()
    }

    override fun getElapsedTime(): Long = elapsedTime

    /**
     * A cancelled CountDownTimer would restart from its original length, so a new one is built
     * over remainingTime; pausing a 60000 ms countdown at 42000 resumes with 42000 and no lead-in.
     */
    override fun resumeTimer() {
        setState(TimerUseCase.State.RUNNING)
        countDownTimer = TimerCountDown(
            vm = this,
            duration = this.remainingTime,
            isInitial = false
        )
        countDownTimer.start()
    }

    /**
     * Elapsed time is published as 0, with whatever remaining time the last tick wrote.
     */
    override fun pauseTimer() {
        setState(TimerUseCase.State.PAUSED)
        countDownTimer.cancel()
        liveData.value = TimerInfo(
            state,
            0,
            remainingTime
        )

    }

    /**
     * The old timer is cancelled before it is replaced, so only one timer writes to this view
     * model; the lead-in ticks overwrite remainingTime and elapsedTime.
     */
    override fun resetTimer() {
        setState(TimerUseCase.State.INITIATING)
        countDownTimer.cancel()
        countDownTimer = TimerCountDown(
            vm = this,
            duration = this.totalDuration,
            isInitial = true
        )
        countDownTimer.start()

        liveData.value = TimerInfo(
            state,
            1000 * 3,
            totalDuration
        )
    }

    override fun getState(): TimerUseCase.State = state

    override fun getLiveData(): MutableLiveData<TimerInfo> = liveData

    override fun getFormat(): TimerUseCase.Format = format

    /**
     * Only stores the state; observers see it with the next tick or the next explicit liveData
     * write.
     */
    fun setState(newState: TimerUseCase.State) {
        this.state = newState
    }
}
