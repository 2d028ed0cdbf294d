/*
 * Looks for a track enrollment in the local database first and asks the server only when no local
 * row exists. The server's answer is not stored locally.
 */
package life.ongo.android.app.managers

import kotlin.coroutines.cancellation.CancellationException
import logging.Holder

suspend fun isExistTrackEnrollmentRequest(
    service: TrackEnrollmentService,
    userId: String?,
    trackId: String
): Boolean {
    try {
        val actualUserId = userId ?: return false

        val dao = service.syncDao
        val enrollment = dao.findEnrollment(actualUserId, trackId)
        if (enrollment == null) {
            val serviceEnrollment = service.apiServices.getTrackEnrollment(trackId)
            return serviceEnrollment != null
        }
        return true
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Holder.errorReporter.e()
    }
    // This line is reached only after a reported failure, so errors read as not enrolled.
    return false
}
