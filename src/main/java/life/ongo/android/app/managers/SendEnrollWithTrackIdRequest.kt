package life.ongo.android.app.managers

import life.ongo.android.app.models.api.session.OGTrackEnrollment
import logging.AppLogHolder

suspend fun sendEnrollWithTrackIdRequest(
    service: OGTrackEnrollmentManager,
    trackId: String
): OGTrackEnrollment? {
    try {
        val enrollment = service.apiServices.sendEnrollWithTrackId(trackId)
        // Only a non-null server result touches the local store. A thrown error yields null.
        if (enrollment != null) {
            val dao = service.syncDao

            dao.deleteEnrollment(enrollment.toEntity())
        }

        return enrollment
    } catch (ex: Exception) {
        AppLogHolder.errorReporter.e()
        return null
    }
}
