/*
 * Asks the server to drop the current user's enrollment in a track, then runs
 * TrackEnrollmentWriteTask on the matching local row, if one exists, inside a Room transaction.
 */
package life.ongo.android.app.managers

import androidx.room.withTransaction
import kotlin.coroutines.cancellation.CancellationException
import app.data.TrackEnrollmentWriteTask
import life.ongo.android.app.models.api.common.OGUser
import logging.Holder

suspend fun disenrollTrackRequest(service: TrackEnrollmentService, trackId: String) {
    try {
        // With no current user, nothing is sent and the call returns silently.
        val userId = OGUser.currentUserId ?: return
        service.apiServices.sendDisenrollRequest(trackId)

        val dao = service.syncDao
        val enrollment = dao.findEnrollment(userId, trackId)
        if (enrollment != null) {
            dao.database.withTransaction(TrackEnrollmentWriteTask(dao, enrollment, 1))
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, because the catch below would
        // otherwise swallow it.
        throw ex
    } catch (ex: Exception) {
        Holder.errorReporter.e()
    }
}
