package life.ongo.android.app.managers

import app.data.SyncDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.repositories.OGCatalogRepository

class OGTrackEnrollmentManager(
    val syncDao: SyncDao,
    val catalogRepository: OGCatalogRepository,
    val syncManager: OGSyncManager
) {
    /**
     * Returns null when enrollment succeeded and Unit when it did not. A full sync, which covers
     * enrollments, is requested only on success.
     */
    suspend fun sendEnrollWithTrackId(trackId: String) = withContext(Dispatchers.IO) {
        if (catalogRepository.enrollTrack(trackId)) {
            syncManager.fullSync()
            null
        } else {
            Unit
        }
    }

    suspend fun disenrollTrack(trackId: String) {
        withContext(Dispatchers.IO) {
            if (catalogRepository.disenrollTrack(trackId)) {
                syncManager.fullSync()
            }
        }
    }

    /**
     * With refresh set, a full sync is requested before the local enrollment lookup runs.
     */
    suspend fun isCurrentUserEnrolled(trackId: String, userId: String, refresh: Boolean) =
        withContext(Dispatchers.IO) {
            if (refresh) {
                syncManager.fullSync()
            }
            isExistTrackEnrollment(trackId, userId)
        }

    suspend fun isExistTrackEnrollment(trackId: String, userId: String) = withContext(Dispatchers.IO) {
        syncDao.findTrackEnrollmentByCurrentUser(trackIdValue = trackId, userIdValue = userId) != null
    }
}
