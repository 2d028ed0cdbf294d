package life.ongo.android.app.adapters.session_summary.holder

import android.view.View
import java.time.ZonedDateTime
import java.util.UUID
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.userInput.UserInputElementFragment
import life.ongo.android.app.models.api.session.OGActivityLog

/*
 * The kinds of ClickDispatcher whose target classes or members are not in the build yet (the
 * stopwatch 18, the user-input element 21), moved here unchanged from ClickDispatcher.kt so the kinds
 * whose classes are in the build compile. Each kind moves back into ClickDispatcher when its class
 * joins; until then this file stays on left-out.txt. Kind 18 is constructed nowhere: the stopwatch
 * runs its own listener, and kind 18 holds its start and stop inlined under other member names
 * (StopwatchElementFragment.startGlobalPlayback and stopGlobalPlayback: running, mainHandler,
 * progressRunnable, frameDelayMs, pendingDuration).
 */
private class ClickDispatcherPendingKinds(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            18 -> {
                val vh = target as StopwatchElementFragment
                // The flag is flipped first, so isAdd holds the new state: true means the
                // stopwatch has just started.
                vh.isRunning = !vh.isRunning
                val handler = vh.handler
                val runnable = vh.tickRunnable
                val isAdd = vh.isRunning
                if (isAdd) {
                    // A start always resets the elapsed time to zero, then schedules the first
                    // tick after tickDelay.
                    vh.elapsedMillis = 0.0
                    handler.postDelayed(runnable, vh.tickDelay)

                } else {
                    val activityTemplateId = vh.arguments?.getString("activityTemplateId")
                    val sessionId = vh.arguments?.getString("sessionId")

                    // Milliseconds to seconds, e.g. 12345.6 ms gives 12.3456 s.
                    val timeOnInSeconds = vh.elapsedMillis / 1000

                    // Pending ticks are dropped so elapsedMillis stops changing.
                    handler.removeCallbacks(runnable)
                    val formatted = java.lang.String.format("%.2f", timeOnInSeconds).replace(",", ".").toDouble()

                    // A new random group id per stop, so each stop forms its own log group.
                    val hash = UUID.randomUUID().toString()
                    val action = OGActivityLog.duration(formatted).apply {
                        setElementId(vh.elementId)
                        setActivityId(activityTemplateId)
                        setSessionId(sessionId)
                        setGroup(hash)
                        setDate(ZonedDateTime.now())
                    }
                    // The log is only recorded when sessionCallback is set. It must be a
                    // SessionFragment.
                    vh.host?.let {
                        (it as SessionFragment).sessionManager.logActivities(listOf(action))
                    }
                }

                // Runs on both start and stop.
                vh.updateViews()
            }
            21 -> {
                UserInputElementFragment.onSubmitClicked(target as UserInputElementFragment)
            }
        }
    }
}
