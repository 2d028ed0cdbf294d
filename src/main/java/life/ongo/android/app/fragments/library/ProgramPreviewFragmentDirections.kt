package life.ongo.android.app.fragments.library

import androidx.navigation.NavDirections
import life.ongo.android.app.models.api.session.OGSession

/** The program preview's navigation to one of its sessions (Safe Args' directions of programPreviewFragment). */
object ProgramPreviewFragmentDirections {
    /**
     * The session's preview within its program; a session the member may open without membership
     * (hasAccess) has its premium flag cleared there.
     */
    fun actionProgramPreviewFragmentToSessionPreviewFragment(
        programId: String,
        sessionId: String,
        isPremium: Boolean,
        hasAccess: Boolean,
        session: OGSession?,
        isCompleted: Boolean
    ): NavDirections = ActionProgramPreviewFragmentToSessionPreviewFragment(
        sessionId = sessionId,
        premium = if (hasAccess) "false" else isPremium.toString(),
        isExpert = hasAccess,
        trackId = programId,
        session = session
    )
}
