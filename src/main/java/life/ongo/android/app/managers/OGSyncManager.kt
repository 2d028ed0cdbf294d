/*
 * Runs a two-way sync between the local database and the sync API, with every range ending at one
 * sync token fetched at the start of each run. sync calls its steps in a fixed order: fetch the
 * token, apply remote deletes, ask which types changed, pull each changed type page by page, then
 * upload locally queued change records. Per-key start tokens live in an in-memory cache backed by
 * the "sync" preferences, keyed by preference date, user id and key. A range's start moves to the
 * run's token only after its last page. Any thrown exception ends the run as Failed.
 */
package life.ongo.android.app.managers

import com.squareup.moshi.Moshi
import app.data.SyncDao
import java.util.LinkedList
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.api.sync.OGSyncTypeRegistry
import life.ongo.android.app.models.api.sync.deleteSyncRecordObject
import life.ongo.android.app.models.api.sync.fetchLocalObject
import life.ongo.android.app.models.api.sync.updateLocalObject
import life.ongo.android.app.services.retrofit.SyncApi
import life.ongo.android.app.utils.AuthUtil
import logging.AppLogHolder
import prefs.PrefsUtil

class OGSyncManager(val syncDao: SyncDao, val syncService: SyncApi, moshi: Moshi) {

    /**
     * The current state of this sync manager.
     */
    private var state = State.Idle
        set(value) {
            // Every assignment is logged through logState, even when the value does not change.
            field = value
            logState(state)
        }

    /**
     * The list of types
     */
    private val changedTypes = mutableListOf<OGSyncType>()

    /**
     * Queue based on changed types
     */
    private val typeQueue = LinkedList<OGSyncType>()

    /**
     * Master sync token
     */
    private var syncToken = "0"
    private val tokenByType = mutableMapOf<String, String>()
    /**
     * Per-key start tokens; a hit skips the preferences lookup, so once a key is cached, this
     * instance keeps using the cached value.
     */
    private val tokenCache = mutableMapOf<String, String>()

    private val prefs = PrefsUtil()

    val summaryAdapter = moshi.adapter(OGSessionCompleteSummary::class.java)

    /**
     * Returns true only when all five steps finish. The order matters: each range needs the token
     * from fetchToken, and processRemoteUpdates reads the changedTypes that fetchChanges fills.
     */
    suspend fun sync(cycle: OGSyncMode): Boolean {
        try {
            fetchToken(cycle)
            processRemoteDeletes(1)
            fetchChanges(cycle)
            processRemoteUpdates()
            processLocalUpdates(cycle)
        } catch (e: Exception) {
            AppLogHolder.error(e)
            state = State.Failed
            return false
        }
        state = State.Complete
        // The cycle's own key gets the run's token only here, so after a failed run the next run
        // asks for the same change-count range again.
        saveSyncToken(cycle.toString(), syncToken)
        return true
    }

    private suspend fun fetchToken(cycle: OGSyncMode) {
        val prefs = PrefsUtil.getPrefs("auth")
        // The signed-in token (login runs a sync before it stores its token), else the stored one;
        // without either this throws, and sync returns false before any network call.
        val token = AuthUtil.authToken ?: prefs.getString("token", null) ?: throw Exception("Not Logged in, ignoring sync request")
        AuthUtil.authToken = token
        AppLogHolder.debug(cycle.name)
        state = State.FetchToken
        syncToken = syncService.fetchNewSyncToken().token
    }

    private suspend fun processRemoteDeletes(attempt: Int) {
        state = State.ProcessRemoteDeletes

        val start = getSyncToken(OGSyncType.Delete.value)

        // Asks for deletes between the saved start ("0" when none is saved) and this run's token;
        // attempt is the 1-based page number.
        val remoteDeletes = syncService.fetchRemoteDeletes(start, syncToken, attempt)

        remoteDeletes.forEach { remoteDelete -> deleteSyncRecordObject(remoteDelete) }

        // A page shorter than MAX_PAGE_SIZE ends paging; a full page requests the next page
        // number of the same range, whose start is saved only after its last page.
        if (remoteDeletes.size < MAX_PAGE_SIZE) {
            saveSyncToken(OGSyncType.Delete.value, syncToken)
            return
        }
        processRemoteDeletes(attempt + 1)
    }

    private suspend fun fetchChanges(cycle: OGSyncMode) {
        state = State.FetchChanges

        val possibleTypes = cycle.types

        val token = getSyncToken(cycle.toString())
        val syncCount = syncService.fetchSyncChangeCount(token, syncToken)
        // Change names are mapped to types through the registry, and only types in the cycle's
        // list are kept; a dropped type keeps its old start token for a later cycle that includes
        // it.
        val types = syncCount.changes.map { OGSyncTypeRegistry.of(it) }.filter { possibleTypes.contains(it) }

        // Cleared first so that types from an earlier run on this instance do not carry over.
        changedTypes.clear()
        changedTypes.addAll(types)
    }

    private suspend fun processRemoteUpdates() {
        state = State.ProcessRemoteUpdates
        // Types are pulled one after another, in the order the server listed them.
        typeQueue.addAll(changedTypes)
        while (typeQueue.isNotEmpty()) {
            val type = typeQueue.remove()
            requestRemoteUpdates(type, 1)
        }
    }

    private suspend fun requestRemoteUpdates(type: OGSyncType, attempt: Int) {
        val startToken = getSyncToken(type.value)
        val remoteUpdates = syncService.fetchSyncIteration(type.value, startToken, syncToken, attempt)

        // Instead of doing them all in one swoop lets do them one at a time
        remoteUpdates.forEach { remoteUpdate ->
            try {
                // A failure on one object is logged and skipped so the rest of the page still
                // applies; the type's start token still advances past that object.
                updateLocalObject(remoteUpdate, type)
            } catch (e: Exception) {
                AppLogHolder.error(e)
            }
        }

        // For example, 650 updates arrive as pages of 300, 300 and 50, and the third, shorter page
        // saves the token and stops. A last page that is exactly full costs one more request,
        // which returns an empty list and ends paging.
        if (remoteUpdates.size < MAX_PAGE_SIZE) {
            // save the new sync token
            saveSyncToken(type.value, syncToken)
            return
        }

        requestRemoteUpdates(type, attempt + 1)
    }

    private suspend fun processLocalUpdates(cycle: OGSyncMode) {
        state = State.ProcessLocalUpdates
        val records = mutableListOf<OGSyncRecord>()

        // A Minimal run always uploads the current user as a modify record, falling back to the
        // stored user; if there is neither, fetchSavedLocalUser throws and the run fails.
        if (cycle == OGSyncMode.Minimal) {
            // add the current user to the records if we are on a minimal sync
            val currentUser = AuthUtil.currentUser ?: fetchSavedLocalUser()
            records.add(OGSyncRecordFactory.generateSyncRecord(currentUser, "modify"))
        }

        // add any other records if they happen to exist
        val entityRecords = syncDao.getAllSyncRecords()

        // Entities are skipped if they have no type, if they are deletes without an objRef, or if
        // their local object is missing. Skipped entities are still removed below after a
        // successful upload, because the removal walks entityRecords, not records.
        entityRecords.forEach { entity ->
            val objType = entity.objType ?: return@forEach
            val type = OGSyncTypeRegistry.of(objType)

            // A delete needs no stored object: a blank instance of the type carries the remote id
            // and the deleted flag.
            val localObj: OGObject = if (entity.change == "delete") {
                val obj = type.clazz.createInstance() as OGObject
                obj.objectId = entity.objRef ?: return@forEach
                obj.deleted = true
                obj
            } else {
                fetchLocalObject(entity.localObjRef ?: return@forEach, type) ?: return@forEach
            }
            val record = OGSyncRecordFactory.fromEntity(entity)
            record.localObj = localObj
            records.add(record)
        }

        // With nothing to upload, no request is sent and no records are removed.
        if (records.isEmpty()) {
            return
        }
        try {
            syncService.uploadSyncRecords(records)
        } catch (e: Exception) {
            AppLogHolder.error(e)
            // Rethrown so that sync marks the run Failed, and the queued records stay for the next
            // run.
            throw e
        }
        // Records are removed one at a time, and only after a successful upload; a failed removal
        // is logged, and that record stays queued for a later run.
        entityRecords.forEach { entityRecord ->
            try {
                syncDao.deleteSyncRecord(entityRecord)
            } catch (e: Exception) {
                AppLogHolder.error(e)
            }
        }
    }

    /**
     * The cache is updated even when no user is signed in, but the token is persisted only when
     * there is a user id; date D, user U and key K give the preference key "D|U|K".
     */
    private fun saveSyncToken(cycle: String, token: String) {
        tokenByType[cycle] = token
        tokenCache[cycle] = token

        val user = AuthUtil.currentUser ?: return
        val id = user.objectId ?: return

        val key = "${prefs.date}|$id|$cycle"
        val syncPrefs = PrefsUtil.getPrefs("sync")
        val editor = syncPrefs.edit()
        editor.putString(key, token)
        editor.apply()
    }

    private fun getSyncToken(cycle: String): String {
        val token = tokenCache[cycle]
        if (token != null) return token
        val user = AuthUtil.currentUser
        val id = user?.objectId
        // Without a signed-in user, or with nothing stored, the start is "0", and that value is
        // cached for later reads.
        val syncToken = if (id != null) {
            val key = "${prefs.date}|$id|$cycle"
            val syncPrefs = PrefsUtil.getPrefs("sync")
            syncPrefs.getString(key, null) ?: "0"
        } else {
            "0"
        }

        tokenCache[cycle] = syncToken

        return syncToken
    }

    fun addSyncRecord(record: OGSyncRecord) {
        // Inserts on the IO dispatcher without waiting, so the record may not be stored yet when a
        // sync reads the queue.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncDao.insertSyncRecord(record.toEntity())
            }
            catch(e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    fun fullSync() {
        // Launches a Full sync and discards its true/false result.
        CoroutineScope(Dispatchers.Default).launch { sync(OGSyncMode.Full) }
    }

    /**
     * Logs any failure and returns false instead of throwing.
     */
    suspend fun updateSavedLocalUser(user: OGUser): Boolean {
        return try {
            val entity = user.toEntity()
            syncDao.updateUser(entity)

            true
        } catch (e: Exception) {
            AppLogHolder.error(e)
            false
        }
    }

    /**
     * Needs both the stored userId and its database row; if either is missing it throws, which
     * fails the sync.
     */
    private suspend fun fetchSavedLocalUser(): OGUser {
        val prefs = PrefsUtil.getPrefs("auth")
        val userId = prefs.getString("userId", null) ?: throw Exception("Not Logged in, ignoring sync request")
        val user = syncDao.getUserById(userId) ?: throw Exception("Not Logged in, ignoring sync request")
        return OGUser.fromEntity(user)
    }

    enum class State {
        Idle,
        FetchToken,
        ProcessRemoteDeletes,
        FetchChanges,
        ProcessRemoteUpdates,
        ProcessLocalUpdates,
        Complete,
        Failed
    }

    companion object {
        // A full page of this size means another page may follow
        private const val MAX_PAGE_SIZE = 300

        private fun logState(state: State) {
            AppLogHolder.debug(state.name)
        }
    }
}
