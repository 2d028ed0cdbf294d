/*
 * Sends an enroll request for a track. When the server returns an enrollment, it is written to the
 * local sync store before being returned.
 */
package life.ongo.android.app.managers

import life.ongo.android.app.models.api.session.OGTrackEnrollment
import kotlin.coroutines.cancellation.CancellationException
import logging.Holder

suspend fun sendEnrollWithTrackIdRequest(
    service: TrackEnrollmentService,
    trackId: String
): OGTrackEnrollment? {
    try {
        val enrollment = service.apiServices.sendEnrollWithTrackId(trackId)
        if (enrollment != null) {
            val dao = service.syncDao

            dao.writeEnrollment(enrollment.toEntity())
        }

        return enrollment
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Holder.errorReporter.e()
        // A failure returns null, the same as the server returning no enrollment, so callers
        // cannot tell the two apart.
        return null
    }
}
