/*
 * Runs a sync through the injected OGSyncManager as background work and maps its Boolean outcome
 * onto WorkManager's success or retry result.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.sync.OGSyncMode

class OGSyncManagerWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * This is assigned only at the start of doWork, so reading it before doWork runs throws.
     */
    lateinit var syncManager: OGSyncManager

    override suspend fun doWork(): Result {
        syncManager = OGApplication.ogComponent.managerProvider.get()

        val modeStr = inputData.getString("mode")
        // Only the exact string Minimal selects minimal mode. A missing key (null) or any other
        // value, such as minimal in lower case, falls through to Full.
        val mode: OGSyncMode = if (modeStr == "Minimal") {
            OGSyncMode.Minimal
        } else {
            OGSyncMode.Full
        }

        return if (syncManager.sync(mode)) {
            Result.success()
        } else {
            // A false result from sync makes WorkManager reschedule this work with its backoff
            // policy instead of ending it as failed.
            Result.retry()
        }
    }
}
