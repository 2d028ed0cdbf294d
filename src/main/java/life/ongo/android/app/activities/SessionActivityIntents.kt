/*
 * Builds the intent that opens SessionActivity for a session, with the expert, mark-as-completed
 * and resume extras false unless passed.
 */
package life.ongo.android.app.activities

import android.content.Context
import android.content.Intent

/**
 * Builds intents that open [SessionActivity].
 */
object SessionActivityIntents {

    fun createSessionIntent(
        context: Context?,
        sessionId: String,
        isExpert: Boolean = false,
        isMarkAsCompleted: Boolean = false,
        isResumeSession: Boolean = false,
    ): Intent {
        val intent = Intent(context, SessionActivity::class.java)
        // This uses the same "sessionId" key that the run-tracker resume path puts on its session
        // intent.
        intent.putExtra("sessionId", sessionId)
        intent.putExtra("isExpert", isExpert)
        intent.putExtra("isMarkAsCompleted", isMarkAsCompleted)
        intent.putExtra("isResumeSession", isResumeSession)
        // Reuse the session screen if it is already on top
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }
}
