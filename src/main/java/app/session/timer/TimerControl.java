package app.session.timer;

import androidx.lifecycle.LiveData;

import com.telvora.session.use_cases.TimerUseCase;

/**
 * A timer node's view model as the timer screens drive it: start, pause, resume and reset, with
 * its state and its ticks published as TimerInfo.
 */
public interface TimerControl {
    TimerUseCase.State getState();

    TimerUseCase.Format getFormat();

    /**
     * The time the timer shows: what is left of a countdown, or the lead-in of a stopwatch.
     */
    long getRemainingTime();

    long getElapsedTime();

    LiveData<TimerInfo> getLiveData();

    void startTimer();

    void pauseTimer();

    void resumeTimer();

    void resetTimer();

    /** The timer's latest tick, which a list row's pause/play hands to the list (DispatchingClickListener kind 10). */
    default TimerInfo progress() {
        return getLiveData().getValue();
    }
}
