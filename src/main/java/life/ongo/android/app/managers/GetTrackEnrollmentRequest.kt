/*
 * Reconciles one track enrollment between the server and the local sync database. The local row is
 * read first, then the server is asked. A server enrollment is returned, and if no local row
 * existed it is stored locally and a sync is started. On a server miss, the session-completed flag
 * picks the branch: create a local enrollment and sync record and run a full sync, run
 * TrackEnrollmentWriteTask on an existing local row, or return null. Any failure other than
 * cancellation returns null.
 */
package life.ongo.android.app.managers

import androidx.room.withTransaction
import java.time.ZonedDateTime
import app.data.TrackEnrollmentWriteTask
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.generateSyncRecord
import kotlin.coroutines.cancellation.CancellationException
import logging.Holder

suspend fun getTrackEnrollmentRequest(
    service: TrackEnrollmentService,
    userId: String,
    trackId: String,
    isExistSessionCompleted: Boolean
): OGTrackEnrollment? {
    try {
        val dao = service.syncDao
        // This is read before the network call so the branches below can compare local and server
        // state.
        val existingEnrollment = dao.findEnrollment(userId, trackId)

        val enrollment = service.apiServices.getTrackEnrollment(trackId)
        if (enrollment != null) {
            if (existingEnrollment == null) {
                dao.writeEnrollment(enrollment.toEntity())
                service.syncManager.sync()
            }
            return enrollment
        } else {
            // For example, with a completed session and no local row, a new enrollment and its
            // sync record are saved, a full sync runs, and the server is queried again, so the
            // result can still be null.
            return if (isExistSessionCompleted && existingEnrollment == null) {
                val addingEnrollment = OGTrackEnrollment()
                addingEnrollment.userId = userId
                addingEnrollment.trackId = trackId
                val syncRecord = OGSyncRecord.generateSyncRecord(addingEnrollment)
                // This links the sync record to the new enrollment through its objectId and
                // createdAt.
                syncRecord.localObjRef = addingEnrollment.objectId
                syncRecord.recordDate = addingEnrollment.createdAt
                dao.insertEnrollment(syncRecord.toEntity())

                addingEnrollment.syncTime = ZonedDateTime.now()
                dao.writeEnrollment(addingEnrollment.toEntity())

                service.syncManager.fullSync(OGSyncMode.Full)
                service.apiServices.getTrackEnrollment(trackId)
            } else if (!isExistSessionCompleted && existingEnrollment != null) {
                dao.database.withTransaction(TrackEnrollmentWriteTask(dao, existingEnrollment, 1))
                // Here enrollment is null, so the caller gets null once the local row has been
                // processed.
                enrollment
            } else {
                enrollment
            }
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Holder.errorReporter.e()
        return null
    }
}
