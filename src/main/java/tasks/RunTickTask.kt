package tasks

import java.util.TimerTask
import life.ongo.android.app.fragments.session.SessionFragment

/**
 * A task the app's timers run; the kind says for what. Kind 2: the session player's resume offer
 * has run its time (5 s), so the player no longer offers to resume.
 */
class RunTickTask(private val target: Any, private val kind: Int) : TimerTask() {

    override fun run() {
        when (kind) {
            2 -> (target as SessionFragment).sessionManager.resumePrompt.postValue(false)
        }
    }
}
