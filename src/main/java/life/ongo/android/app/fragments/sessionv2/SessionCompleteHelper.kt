/*
 * Records a finished session. It raises the completed-session counter in the appUsage preferences,
 * saves the completion through the repository when it has a session id, stores a sync record for
 * it and then starts a full sync, in that order, so the record is stored before syncing. The
 * companion builds the argument bundle with the session's id and title, the completion id and the
 * media-only flag.
 */
package life.ongo.android.app.fragments.sessionv2

import android.content.SharedPreferences
import android.os.Bundle
import app.data.SyncDao
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.repositories.SessionDataRepository
import logging.AppLogHolder
import prefs.PrefsUtil

class SessionCompleteHelper constructor(
  private val prefsUtil: PrefsUtil,
  private val sessionDataRepository: SessionDataRepository,
  private val syncDao: SyncDao,
  private val syncManager: OGSyncManager
) {

  suspend fun saveSessionComplete(sessionCompletion: OGSessionComplete) {
    val appUsage: SharedPreferences = PrefsUtil.getPrefs("appUsage")
    // A missing counter reads as 0, so the first completion stores 1.
    val count: Int = appUsage.getInt("sessionsCompletedCount", 0)
    // increment and store total completed sessions
    val newCount = count + 1
    val edit = appUsage.edit()
    edit.putInt("sessionsCompletedCount", newCount)
    edit.apply()
    val sessionId = sessionCompletion.sessionId
    // Without a session id only the repository save is skipped; the counter, sync record and sync
    // still happen.
    if (sessionId != null) {
      sessionDataRepository.saveSessionComplete(sessionId, sessionCompletion)
    }
    // build the sync record and store it for the next sync
    val syncRecord: OGSyncRecord = OGSyncRecordFactory.generateSyncRecord(sessionCompletion)
    syncRecord.localObjRef = sessionCompletion.objectId
    // A failed insert is logged and swallowed, so fullSync below still runs.
    try {
      syncDao.insertEnrollment(syncRecord.toEntity())
    } catch (ex: Exception) {
      AppLogHolder.logError()
    }
    syncManager.fullSync()
  }

  companion object {
    // builds the arguments bundle for a completed session
    fun createSessionBundle(
      session: OGSession?, sessionCompleteID: String,
      isMediaOnlySession: Boolean
    ): Bundle {
      val bundle = Bundle()
      // A null session puts null under both the id and title keys.
      bundle.putString("sessionId", session?.objectId)
      bundle.putString("sessionCompleteId", sessionCompleteID)
      bundle.putString("sessionTitle", session?.title)
      bundle.putBoolean("isMediaOnlySession", isMediaOnlySession)
      return bundle
    }
  }
}
