package tasks

import java.util.TimerTask
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.managers.RunTrackerManager

/**
 * A task the app's timers run; the kind says for what.
 * - 2: the session player's resume offer has run its time (5 s), so the player no longer offers to
 *   resume.
 * - 3: the run tracker's clock while a run is going: the manager's timer fires it once a second,
 *   and each tick adds that second to the run and publishes the new figures.
 */
class RunTickTask(private val target: Any, private val kind: Int) : TimerTask() {

    override fun run() {
        when (kind) {
            2 -> (target as SessionFragment).sessionManager.resumePrompt.postValue(false)
            else -> (target as RunTrackerManager).run {
                elapsedSeconds += 1.0
                publishUpdate()
            }
        }
    }
}
