/*
 * Reports whether a user is enrolled in a track by calling service.getTrackEnrollment and checking
 * for a non-null result. A null userId or any failure other than cancellation gives false.
 */
package life.ongo.android.app.managers

import kotlin.coroutines.cancellation.CancellationException
import logging.Holder

suspend fun isCurrentUserEnrolledRequest(
    service: TrackEnrollmentService,
    userId: String?,
    trackId: String,
    isExistSessionCompleted: Boolean
): Boolean {
    return try {
        val actualUserId = userId ?: return false
        service.getTrackEnrollment(
            actualUserId, trackId,
            isExistSessionCompleted = isExistSessionCompleted
        ) != null
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Holder.errorReporter.e()
        false
    }
}
