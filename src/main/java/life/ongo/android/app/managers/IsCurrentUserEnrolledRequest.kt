package life.ongo.android.app.managers

import logging.AppLogHolder

suspend fun isCurrentUserEnrolledRequest(
    service: OGTrackEnrollmentManager,
    userId: String?,
    trackId: String,
    isExistSessionCompleted: Boolean
): Boolean {
    return try {
        // A null user counts as not enrolled, with no lookup.
        val actualUserId = userId ?: return false
        // Enrolled means the lookup returns a non-null enrollment.
        service.getTrackEnrollment(
            actualUserId, trackId,
            isExistSessionCompleted = isExistSessionCompleted
        ) != null
    } catch (ex: Exception) {
        AppLogHolder.errorReporter.e()
        false
    }
}
