package tasks

import java.util.TimerTask
import life.ongo.android.app.managers.RunTrackerManager

/**
 * The run tracker's clock while a run is going: the manager's timer fires it once a second, and
 * each tick adds that second to the run and publishes the new figures. The kind is the number the
 * manager gives this task (3).
 */
class RunTickTask(private val manager: RunTrackerManager, private val kind: Int) : TimerTask() {

    override fun run() {
        manager.elapsedSeconds += 1.0
        manager.publishUpdate()
    }
}
