package life.ongo.android.app.viewmodels

import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.models.api.session.OGProgramTrack
import life.ongo.android.app.models.api.session.OGSession

/*
 * What the program preview's view model calls on the managers it is given: a program that starts
 * over or is left drops the saved progress of its sessions, a session with saved progress is
 * resumed, and the member's enrolment in the program.
 */

/** After a restart or a leave, no session of the program keeps progress to resume. */
suspend fun OGSessionManager.refreshTrack(track: OGProgramTrack) = removeAllSessionProgress(track)

/** Whether the session has saved progress, so that starting it resumes it. */
suspend fun OGSessionManager.checkRedirect(session: OGSession?): Boolean = checkSessionProgress(session)

/** Whether the member is enrolled in the program; with refresh, after syncing first. */
suspend fun OGTrackEnrollmentManager.fetchEnrollmentStatus(userId: String?, trackId: String, refresh: Boolean): Boolean =
    userId != null && isCurrentUserEnrolled(trackId, userId, refresh)

/** Reloads the home cards, whose program carousel shows the program's progress. */
fun HomeViewModel.refresh() = loadCards()
