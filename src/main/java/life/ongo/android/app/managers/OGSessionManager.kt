package life.ongo.android.app.managers

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import app.mapping.SessionGraphPlanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGProgramTrack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.api.session.OGTrackVariable
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.session.SessionCompleteGraph
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.models.local.session.OGCompactSessionElement
import life.ongo.android.app.models.local.session.OGSessionProgress
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGTrackVariableRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.OGConditionUtil
import prefs.PrefsUtil
import logging.AppLogHolder
import app.data.RoomEnrollmentDao
import app.data.SessionDataDao
import app.data.SyncDao
import app.entity.SessionWithElementsEntity
import app.mapping.SessionCompleteMapper
import life.ongo.android.app.models.api.session.OGSessionSet

class OGSessionManager(
    private val conditionUtil: OGConditionUtil,
    val trackVariableRepository: OGTrackVariableRepository,
    private val catalogRepository: OGCatalogRepository,
    private val sessionDataRepository: SessionDataRepository,
    val syncManager: OGSyncManager,
    private val syncDao: SyncDao,
    private val sessionDataDao: SessionDataDao,
    private val prefsUtil: PrefsUtil,
    private val sessionDownloadManager: DownloadManager,
    val moshi: Moshi
) {

    var currentSession: OGSession? = null
    var currentTrack: OGTrack? = null

    var elements: List<OGElement>? = null
    private var sets: List<OGSessionSet>? = null

    var currentSessionId: String? = null
    var progress: OGSessionProgress? = null
    var compactElements: ArrayList<OGCompactSessionElement>? = null
    var elementsById = ConcurrentHashMap<String, OGElement>()
    var elementsByOrdering = ConcurrentHashMap<Int, OGElement>()
    val status = MutableLiveData(Status.LOADING)
    val progressLoaded = MutableLiveData(false)
    val progressFlag = MutableLiveData(false)
    var startTime: ZonedDateTime = ZonedDateTime.now()

    val elementState = MutableLiveData<List<OGElement>?>(null)

    /** Whether the player offers to resume from saved progress. */
    val resumePrompt = MutableLiveData(false)

    /** Whether the session being opened is an expert session, whose track the expert catalog holds. */
    private var isExpert = false

    //stuff for the session graph
    var sessionGraph = SessionGraphPlanner()
    var activityLogs = ArrayList<OGActivityLog>()
    var graphNodes = LinkedHashMap<String, Any>()

    private suspend fun evaluateSingleElement(element: OGElement) {
        val conditions = element.conditions
        val conditionJoin = element.conditionJoin
        val result = when {
            conditions.isNullOrEmpty() -> true // No conditions means always relevant
            conditionJoin == "and" -> conditionUtil.evaluateConditionsWithAnd(conditions)
            conditionJoin == "or" -> conditionUtil.evaluateConditionsWithOr(conditions)
            else -> false // Invalid join type means condition is not met
        }

        // Only elements whose conditions pass are stored. The maps are never cleared here, so
        // entries from earlier evaluations stay, and a later element with the same ordering
        // replaces the earlier one.
        if (result) {
            elementsById[element.objectId] = element
            elementsByOrdering[element.ordering] = element
        }
    }

    private suspend fun initializeTrackVariables(trackVariables: List<OGTrackVariable>){
        trackVariableRepository.initializeVariables(trackVariables)

        val seeded = trackVariables.map { v ->
            OGTrackVariableInstance().apply {
                // Each variable gets one instance with a fresh random id, linked back by the
                // variable's objectId.
                objectId   = UUID.randomUUID().toString()
                owner      = OGUser.currentUserId
                variable   = v.objectId           // FK to Variable
            }
        }
        trackVariableRepository.initializeInstances(seeded)
    }

    suspend fun checkSessionProgress(session: OGSession?): Boolean {
        // Without a stored user id or a session id, returns false and leaves progress unchanged.
        val currentUser = PrefsUtil.getPrefs("auth").getString("userId", null) ?: return false
        val sessionId = session?.objectId ?: return false
        val existingProgressWithElements: SessionWithElementsEntity? =
            sessionDataRepository.getSessionProgressWithElements(currentUser, sessionId)?.firstOrNull()

        // Only the first stored progress row is used.
        return if (existingProgressWithElements != null) {
            progress = OGSessionProgress.fromEntity(existingProgressWithElements.sessionProgress)
            compactElements = ArrayList(existingProgressWithElements.elements.map { OGCompactSessionElement.fromEntity(it) })
            // LiveData value must be set on the main thread. This flag is set to true here and
            // never reset to false.
            progressLoaded.value = true
            true
        } else {
            // The new progress is only held in memory; nothing is written here.
            progress = OGSessionProgress().apply {
                user = currentUser
                this.sessionId = sessionId
                pageIndex = 0
            }
            compactElements = ArrayList()
            false // No existing progress, created new empty one
        }
    }

    suspend fun completeSession(): String {

        val session = currentSession
        val track = currentTrack
        val sessionId = currentSessionId

        // When any of these is null nothing is saved or synced, but the completed count below
        // still rises and an empty string is returned.
        if(session != null && track != null && sessionId != null){

            val endTime = ZonedDateTime.now()

            // Whole seconds from epochSecond values, e.g. a start at 10:00:00.9 and an end at
            // 10:00:01.1 give 1 second, not 0.2.
            val elapsedEpochSeconds = endTime.toInstant().epochSecond - startTime.toInstant().epochSecond

            val elapsedTime = elapsedEpochSeconds.toDouble()

            val sessionSummary = OGSessionCompleteSummary()
            sessionSummary.elements = elements
            sessionSummary.sets = sets
            val jsonGraph = SessionCompleteGraph().also { g ->
                g.head  = sessionGraph.graph?.head
                g.nodes = sessionGraph.graph?.nodes?.values?.toList()
            }
            sessionSummary.jsonGraph = jsonGraph
            sessionSummary.activityLogs = activityLogs

            //Update the local session info
            val sessionComplete = SessionCompleteMapper.generateSessionComplete(session, track).apply {
                objectId = sessionId
                this.elapsedTime = elapsedTime
                trackSessionSummary = sessionSummary
                // Only this exact type string marks a go-session.
                isGoSession = session.type == "og.go-session"
            }

            sessionDataRepository.saveSessionComplete(session.objectId, sessionComplete)
            // Progress is deleted only after the completion is saved, so a failed save leaves
            // progress in place.
            progress?.let { sessionDataRepository.deleteProgress(it) }


            AnalyticsTracker.trackEvent(
                "session-completed",
                mapOf(
                    "title" to (track.title ?: ""),
                    "programID" to track.objectId,
                    "authorName" to (track.catalogAuthorName ?: ""),
                    "category" to (track.category ?: ""),
                    "session" to (session.title ?: ""),
                    "sessionID" to session.objectId,
                    "isPremium" to session.isPremium,
                )
            )


            //generate a record for syncing
            val sessionCompleteRecord =
                OGSyncRecordFactory.generateSyncRecord(sessionComplete).apply {
                    localObjRef = sessionId
                }
            // A failed insert is only logged; fullSync still runs afterwards either way.
            try {
                val syncRecordEntity = sessionCompleteRecord.toEntity()
                (syncDao as RoomEnrollmentDao).insertEnrollment(syncRecordEntity)
            } catch (e: Exception) {
                // Handle potential errors during insertion
                AppLogHolder.logError()
            }

            syncManager.fullSync()

            currentSessionId = null
        }

        // Increment the sessions completed count for notifications
        val prefs = PrefsUtil.getPrefs("appUsage")
        val count = prefs.getInt("sessionsCompletedCount", 0) + 1
        PrefsUtil.getPrefs("appUsage").edit().putInt("sessionsCompletedCount", count).apply()

        return sessionId.orEmpty()
    }

    /**
     * Deletes the session's first stored progress row without changing the shared progress field.
     */
    suspend fun deleteSessionProgress(session: OGSession?) {
        val currentUser = PrefsUtil.getPrefs("auth").getString("userId", null) ?: return
        val sessionId = session?.objectId ?: return
        sessionDataRepository.getSessionProgressWithElements(currentUser, sessionId)?.firstOrNull()?.let {
            sessionDataRepository.deleteProgress(OGSessionProgress.fromEntity(it.sessionProgress))
        }
    }

    /**
     * Elements are evaluated one after another in list order on the Default dispatcher, which is
     * why the lookup maps are concurrent.
     */
    suspend fun evaluateElements(): Unit = withContext(Dispatchers.Default){

        elements?.forEach { element ->

            evaluateSingleElement(element)

        }

        publishElements()
    }



    fun initializeSession(sessionId: String, refreshTrack: Boolean) {

        // Returns early when the id matches currentSession and its run is not completed, so the
        // start time, activity logs and graph of a session already open are kept.
        if(sessionId == currentSession?.objectId && currentSessionId != null){
            return
        } else {
            // State is reset on the calling thread before the background load starts, so readers
            // never see the previous session's logs or graph.
            startTime = ZonedDateTime.now()
            this.activityLogs = ArrayList<OGActivityLog>()
            this.graphNodes = LinkedHashMap()
            this.sessionGraph = SessionGraphPlanner()

            // Move the initialization to a background thread
            CoroutineScope(Dispatchers.IO).launch {
                initializeSessionInternal(refreshTrack, sessionId)
            }

        }

    }

    /**
     * Insert errors are swallowed, and a dao that is not a RoomEnrollmentDao makes this a no-op.
     */
    suspend fun insertRecord(record: OGSyncRecord) = withContext(Dispatchers.IO) {
        try {
            val syncRecordEntity = record.toEntity()
            if (syncDao is RoomEnrollmentDao) { // Check if it's the RoomEnrollmentDao
                syncDao.insertEnrollment(syncRecordEntity)
            }
        } catch (e: Exception) {
            // Errors during insertion are ignored
        }
    }

    suspend fun insertSessionComplete(session: OGSession, complete: OGSessionComplete) = withContext(Dispatchers.IO) {
        sessionDataRepository.saveSessionComplete(session.objectId, complete)
        // A missing total counts as 0, so the first completion stores 1.
        val totalSessions = prefsUtil.totalSessions ?: 0

        prefsUtil.totalSessions = totalSessions + 1


        val eventProperties = mapOf(
            "sessionID" to session.objectId,
            "programType" to (if (session.type == "og.foundation-session") "foundation" else "program"),
        )
        AnalyticsTracker.trackEvent("session_complete", eventProperties)
    }

    fun logActivities(activityLogs: List<OGActivityLog>) {

        val trackId = currentTrack?.objectId
        val sessionId = currentSession?.objectId

        // The caller's objects are changed in place and stamped with the current time.
        for (activity in activityLogs) {
            activity.owner = OGUser.currentUserId
            activity.sessionId = sessionId
            activity.trackId = trackId
            activity.date = ZonedDateTime.now()
        }

        // Added to the in-memory list before the background write, so completeSession includes
        // them even if that write hasn't finished.
        this.activityLogs.addAll(activityLogs)

        CoroutineScope(Dispatchers.IO).launch {
            logActivitiesInternal(activityLogs)
        }
    }

    suspend fun removeAllSessionProgress(track: OGProgramTrack) {
        for(session in track.getSessions()){
            deleteSessionProgress(session)
        }
    }

    /**
     * Opens the session the player shows (SessionFragment's arguments): an expert session's track
     * comes from the expert catalog, any other from a downloaded archive or the backend.
     */
    fun loadSession(sessionId: String, isExpert: Boolean) {
        this.isExpert = isExpert
        initializeSession(sessionId, false)
    }

    /**
     * Hands the player the elements to show, in the order the session graph walks them (its sets
     * repeated by round), or by their ordering when the session has no graph; only the elements
     * whose conditions pass are among them.
     */
    private suspend fun publishElements() {
        val session = currentSession
        sessionGraph = SessionGraphPlanner(session, elementsById.keys)
        val shown = if (session?.graph?.head != null) {
            sessionGraph.getGraphTraversal().mapNotNull { elementsById[it] }
        } else {
            elementsByOrdering.keys.sorted().mapNotNull { elementsByOrdering[it] }
        }
        withContext(Dispatchers.Main) { elementState.value = shown }
    }

    fun saveSessionProgress(pageIndex: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            saveSessionProgressInternal(pageIndex)
        }
    }

    fun saveSessionProgressElement(element: OGElement) {
        // Without loaded compact elements nothing is saved; the list reference is captured now,
        // before the background write.
        val compactElements = compactElements ?: return

        // Move the DB operation to a background thread
        CoroutineScope(Dispatchers.IO).launch {
            saveSessionProgressElementInternal(compactElements, element)
        }
    }

    /**
     * LOADING while a session is opened, RUNNING once it is ready, ERROR when it could not be
     * loaded.
     */
    enum class Status {
        LOADING,
        RUNNING,
        ERROR
    }

    /**
     * Opens the session: finds the track that holds it (a downloaded archive first, then the
     * expert catalog for an expert session, then the backend; refreshTrack changes nothing here),
     * seeds the track's variables, shows the elements whose conditions pass in the session graph's
     * order and loads any saved progress.
     */
    private suspend fun initializeSessionInternal(refreshTrack: Boolean, sessionId: String) {
        try {
            withContext(Dispatchers.Main) { status.value = Status.LOADING }
            val track = (sessionDownloadManager as? OGSessionDownloadManager)?.loadSessionArchive(sessionId)
                ?: (if (isExpert) catalogRepository.findCacheExpertTrackID(sessionId)?.let { catalogRepository.downloadExpertTrack(it) } else null)
                ?: catalogRepository.downloadTrack(null, sessionId)
                ?: throw Exception("no track for session $sessionId")
            val session = track.findSessionInPacks(sessionId) ?: throw Exception("no session $sessionId")
            currentTrack = track
            currentSession = session
            // This run of the session: the id its completion is stored under.
            currentSessionId = UUID.randomUUID().toString()
            elements = session.elements
            sets = session.sets
            elementsById.clear()
            elementsByOrdering.clear()
            conditionUtil.trackId = track.objectId
            track.variables?.let { initializeTrackVariables(it) }
            evaluateElements()
            withContext(Dispatchers.Main) {
                resumePrompt.value = checkSessionProgress(session)
                status.value = Status.RUNNING
            }
        } catch (e: Exception) {
            AppLogHolder.e(e)
            withContext(Dispatchers.Main) { status.value = Status.ERROR }
        }
    }

    /**
     * Stores the logs locally and queues a sync record for each.
     */
    private suspend fun logActivitiesInternal(activityLogs: List<OGActivityLog>) {
        sessionDataRepository.saveActivityLogs(activityLogs)
        activityLogs.forEach { insertRecord(OGSyncRecordFactory.generateSyncRecord(it).apply { localObjRef = it.objectId }) }
    }

    /**
     * Stores the page the user reached, so the session can be resumed there.
     */
    private suspend fun saveSessionProgressInternal(pageIndex: Int) {
        val progress = progress ?: return
        progress.pageIndex = pageIndex
        sessionDataRepository.saveSessionProgress(progress)
    }

    /**
     * Stores the element's entered data as its compact progress entry, replacing an earlier one.
     */
    private suspend fun saveSessionProgressElementInternal(compactElements: ArrayList<OGCompactSessionElement>, element: OGElement) {
        val progressId = progress?.objectId
        val compact = synchronized(compactElements) {
            compactElements.firstOrNull { it.elementId == element.objectId } ?: OGCompactSessionElement().apply {
                objectId = UUID.randomUUID().toString()
                sessionProgressId = progressId
                elementId = element.objectId
                type = element.type
                compactElements.add(this)
            }
        }
        compact.data = moshi.adapter(OGElement::class.java).toJson(element)
        sessionDataRepository.saveSessionElementProgress(compact)
    }
}
