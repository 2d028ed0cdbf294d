/*
 * Deletes one profile timeline item in the background. build packs the item's object id and its
 * sync type's value into the work's input. doWork turns that type back into a class, marks a fresh
 * instance as deleted, queues a "delete" sync record and runs a full sync. It then invalidates the
 * profile timeline data source. The repository's addOp/removeOp pair brackets the whole job.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import life.ongo.android.app.models.api.sync.OGSyncType
import kotlin.reflect.full.createInstance
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.models.api.sync.OGSyncTypeRegistry
import life.ongo.android.app.viewmodels.ProfileViewModel

class OGProfileItemDeleteWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    /**
     * Both fields are filled at the start of doWork from the application component, so they must
     * not be read before doWork runs.
     */
    lateinit var syncManager: OGSyncManager
    lateinit var profileViewModel: ProfileViewModel

    companion object {
        /** The work that deletes one timeline item: its object id and its sync type's value. */
        fun build(objectId: String?, type: OGSyncType): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<OGProfileItemDeleteWorker>()
                .setInputData(workDataOf("objectId" to objectId, "type" to type.value))
                .build()
    }

    override suspend fun doWork(): Result {

        val ogComponent = OGApplication.ogComponent
        syncManager = ogComponent.managerProvider.get()
        profileViewModel = ogComponent.profileFactory.get()

        // addOp is called before the try so that the finally block's removeOp balances it on every
        // exit, including the early failure returns below.
        profileViewModel.profileRepository.addOp()
        try {

        // build accepts a null objectId, so a job built without one ends here as a failure.
        val objectId = inputData.getString("objectId") ?: return Result.failure()
        val type = inputData.getString("type") ?: return Result.failure()

        // an empty instance of the item's type carries the id and the deleted flag to the sync
        val obj = OGSyncTypeRegistry.of(type).clazz.createInstance() as OGObject
        obj.objectId = objectId
        obj.deleted = true

        val syncRecord = OGSyncRecordFactory.generateSyncRecord(obj, "delete")
        syncManager.addSyncRecord(syncRecord)
        syncManager.sync(OGSyncMode.Full)

        // If no timeline data source exists yet, the safe call skips this.
        profileViewModel.profileTimelineDataSourceFactory.dataSource?.invalidate()

        return Result.success()
        } finally {
            profileViewModel.profileRepository.removeOp()
        }
    }
}
