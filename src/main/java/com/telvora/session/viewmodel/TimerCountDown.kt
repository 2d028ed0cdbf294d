/*
 * Ticks once a second and writes time into its TimerNodeViewModel, then publishes a TimerInfo. On
 * an initial run it adds a 3-second lead-in. During the lead-in elapsedTime counts that lead-in
 * and remainingTime stays at the full duration. The first tick inside the duration moves the state
 * from INITIATING to RUNNING.
 */
package com.telvora.session.viewmodel

import android.os.CountDownTimer
import com.telvora.session.use_cases.TimerUseCase
import app.session.timer.TimerInfo

class TimerCountDown(
    private val vm: TimerNodeViewModel,
    private val duration: Long,
    isInitial: Boolean
) :
    CountDownTimer(if (isInitial) duration + 1000 * 3 else duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (millisUntilFinished <= duration) {
            vm.elapsedTime = -1

            if (vm.getState() == TimerUseCase.State.INITIATING) vm.setState(TimerUseCase.State.RUNNING)
            vm.remainingTime = millisUntilFinished
        } else {
            // With a duration of 60000 and 62000 ms left, elapsedTime becomes 62000 - 60000 + 1000
            // = 3000.
            vm.elapsedTime = millisUntilFinished - duration + 1000
            vm.remainingTime = duration
        }

        vm.getLiveData().value =
            TimerInfo(vm.getState(), vm.elapsedTime, vm.remainingTime)
    }

    override fun onFinish() {
        vm.setState(TimerUseCase.State.COMPLETED)
        // Published remaining time is this timer's own duration, which after a resume is the time
        // left at the pause.
        vm.remainingTime = vm.totalDuration
        vm.getLiveData().value = TimerInfo(vm.getState(), 0, duration)
    }
}
