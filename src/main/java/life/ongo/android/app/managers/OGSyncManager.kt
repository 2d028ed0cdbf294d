package life.ongo.android.app.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import logging.AppLogHolder

class OGSyncManager {

    /**
     * Returns at once; the sync runs on an IO coroutine, so callers get no completion or error
     * signal.
     */
    fun fullSync() {
        CoroutineScope(Dispatchers.IO).launch {
            sync(OGSyncMode.Full)
        }
    }

    /**
     * Insert failures are caught and logged here, never thrown to the caller.
     */
    fun addSyncRecord(record: OGSyncRecord) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncDao.insertEnrollment(record.toEntity())
            }
            catch(e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    enum class State {
        Idle, FetchToken, ProcessRemoteDeletes, FetchChanges, ProcessRemoteUpdates, ProcessLocalUpdates, Complete, Failed
    }
}
