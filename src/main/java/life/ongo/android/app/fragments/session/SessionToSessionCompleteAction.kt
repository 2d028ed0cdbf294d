/*
 * Describes the navigation step from the session screen to the session-complete screen, carrying a
 * required completion id and an optional session id and title for the navigation library to read.
 */
package life.ongo.android.app.fragments.session

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_client.R

data class SessionToSessionCompleteAction(
    val sessionCompleteId: String,
    val sessionId: String?,
    val sessionTitle: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_sessionFragment_to_sessionCompleteFragment

    /**
     * Builds a new Bundle on each read, and a null id or title is stored as null under its key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("sessionCompleteId", this.sessionCompleteId)
            result.putString("sessionId", this.sessionId)
            result.putString("sessionTitle", this.sessionTitle)
            return result
        }

    override fun toString(): String =
        "ActionSessionFragmentToSessionCompleteFragment(sessionCompleteId=$sessionCompleteId, sessionId=$sessionId, sessionTitle=$sessionTitle)"
}
