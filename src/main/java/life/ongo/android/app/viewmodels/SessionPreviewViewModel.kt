/*
 * Backs the session preview screen. The load methods fetch a session and its track from the
 * download archive or the catalog. They then publish a SessionPreviewState through
 * sessionLiveData, with loadingLiveData set around the work; the state holds requirement
 * descriptions, track tags matched to community tag names, info elements, completion status and
 * favorite status. The loaded session and track stay in mutable fields, and completeSession,
 * getShareUrl and checkSessionCompleted read them, so a load has to run first. completeSession
 * stores a completion record and its sync record, runs a full sync, posts the new id and enrolls
 * the user in the track when needed.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import life.ongo.android.app.adapters.session_preview.EmptySessionPreview
import life.ongo.android.app.adapters.session_preview.SessionPreviewState
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager as SessionDownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import logging.AppLogHolder as Logger2
import app.mapping.SessionCompleteMapper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import logging.AppLogHolder

/**
 * downloadManager is cast to OGSessionDownloadManager wherever it is used; the casts in findTrack
 * and loadSessionPreview sit inside try blocks, the one in loadSessionExpertPreview does not.
 */
class SessionPreviewViewModel(
    private val downloadManager: DownloadManager,
    private val favoritesRepository: OGUserFavoritesRepository,
    private val catalogRepository: OGCatalogRepository,
    private val sessionManager: OGSessionManager,
    private val trackEnrollmentManager: OGTrackEnrollmentManager
) : ViewModel() {


    lateinit var sessionLiveData: MutableLiveData<SessionPreviewState?>
    /**
     * Receives the objectId of each completion record stored by completeSession; null until then.
     */
    val completedSessionLiveData: MutableLiveData<String?> = MutableLiveData(null)
    lateinit var loadingLiveData: MutableLiveData<Boolean>
    lateinit var trackLiveData: MutableLiveData<String?>

    init {
        sessionLiveData = MutableLiveData(null)
        loadingLiveData = MutableLiveData(false)
        trackLiveData = MutableLiveData(null)
    }

    /** The scope of the countdown before a session starts; starting the session cancels it. */
    val countdownScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set by the load methods and read by completeSession, getShareUrl and checkSessionCompleted;
     * both stay null until a load resolves them.
     */
    var session: OGSession? = null
    var track: OGTrack? = null


    /**
     * Runs on the IO dispatcher in one coroutine: the completion is stored and synced before the
     * enrollment check, so an exception in the first step skips enrollment.
     */
    fun completeSession() {
        viewModelScope.launch(Dispatchers.IO) {
            insertSessionComplete(ZonedDateTime.now())
            sendEnrollRequestIfNeed()
        }
    }

    /**
     * Shares the loaded track when there is one, otherwise the given session id; the URL, or null
     * when the catalog returns none, lands in trackLiveData.
     */
    fun getShareUrl(sessionId: String) {
        viewModelScope.launch {
            val objectId = track?.objectId ?: sessionId
            trackLiveData.value = catalogRepository.getShareUrl(objectId)?.url
        }
    }

    /**
     * Sets isExpanded on the current state object and reassigns it so observers are notified; with
     * no state published the value stays null. Completion is judged against the session field, not
     * sessionId.
     */
    fun loadIsSessionCompleted(trackId: String, sessionId: String) {
        viewModelScope.launch {
            val isCompleted = checkSessionCompleted(trackId, sessionId)
            sessionLiveData.value = sessionLiveData.value?.apply {
                this.isExpanded = isCompleted
            }
        }
    }


    fun loadSessionExpertPreview(session: OGSession?, sessionId: String, isSingle: Boolean,
                                 trackId: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            this@SessionPreviewViewModel.session = session

            // With a session given, its expert track id comes from the cache; otherwise sessionId
            // itself is used as the track id.
            val expertTrackId = if (session != null) {
                catalogRepository.findCacheExpertTrackID(session.objectId)
            } else {
                sessionId
            }

            track = expertTrackId?.let {
                catalogRepository.downloadExpertTrack(it)
            }

            session?.let {
                (downloadManager as SessionDownloadManager).findById(it.objectId)
            }

            // A passed-in session wins; otherwise findSession resolves one from the track, and the
            // result is stored for completeSession to use.
            val session = this@SessionPreviewViewModel.session ?: findSession(sessionId, track, isSingle).also { this@SessionPreviewViewModel.session = it }

            // The track's premium flag overrides the session's; a null isPremium counts as false.
            track?.let {
                session?.isPremium = it.isPremium == true
            }

            // Unlike loadSessionPreview, this always reads the session favorite status, even when
            // isSingle is true.
            val isSelected =  favoritesRepository.getSessionFavoritesStatus(sessionId)

            if (session == null) {
                loadingLiveData.value = false
                sessionLiveData.value = EmptySessionPreview.EMPTY
                return@launch
            }

            val workspaces = catalogRepository.downloadCommunityTags()

            val elements = session.requirements?.mapNotNull { it?.description }

            val sessionPlan = track?.tags?.mapNotNull {
                workspaces.find { workspace ->
                    workspace.objectId == it
                }?.name
            }
            // Info items here keep the order of session.elements; loadSessionPreview orders them
            // by walking the graph instead.
            val infoItems = session.elements?.withIndex()?.filter {
                it.value.infoTitle != null
            }

            val isCompleted = checkSessionCompleted(trackId, sessionId)

            sessionLiveData.value = SessionPreviewState(
                session = session,
                isSingle = isSingle,
                elements = elements,
                sessionPlan = sessionPlan,
                infoItems = infoItems?.mapNotNull {
                    it.value
                },
                description = session.description,
                isExpanded = isCompleted,
                isSelected = isSelected
            )
            loadingLiveData.value = false
        }
    }

    /**
     * Returns early when the published state already holds this session id, so repeated calls for
     * the same id fetch nothing.
     */
    fun loadSessionPreview(sessionId: String, isSingle: Boolean, trackId: String) {
        viewModelScope.launch {
            loadingLiveData.value = true

            val sessionState = sessionLiveData.value
            if (sessionState?.session?.objectId == sessionId) {
                loadingLiveData.value = false
                return@launch
            }

            // isSingle selects the program favorites lookup, otherwise the session lookup.
            val isSelected = if(isSingle) {
                favoritesRepository.getProgramFavoritesStatus(sessionId)
            } else {
                favoritesRepository.getSessionFavoritesStatus(sessionId)
            }


            // Clears the old preview so observers drop it before the new one is fetched.
            sessionLiveData.value = null
            // When isSingle is false the local track is null, so findSession fetches by id and
            // sessionPlan below stays null, while the field still gets its track from findTrack.
            val track = if(isSingle) findTrack(sessionId, isSingle) else null
            this@SessionPreviewViewModel.track = track ?: findTrack(sessionId, isSingle)

            session = findSession(sessionId, track, isSingle)

            // A failure here is logged and treated as no local copy.
            val localSession = try {
                (downloadManager as SessionDownloadManager).findById(sessionId)
            }catch (e: Exception){
                Logger2.e()
                null
            }

            // Copies the mutable field into a local val so the null check below smart-casts it.
            val session = session

            if (session == null) {
                loadingLiveData.value = false
                sessionLiveData.value = EmptySessionPreview.EMPTY
                return@launch
            }

            val workspaces = catalogRepository.downloadCommunityTags()

            val elements = session.requirements?.mapNotNull { it?.description }

            val sessionPlan = track?.tags?.mapNotNull {
                workspaces.find { workspace ->
                    workspace.objectId == it
                }?.name
            }
            val infoItems = session.elements?.withIndex()?.filter {
                it.value.infoTitle != null
            }

            // Elements with info, ordered by walking the session graph from its head
            val temp = mutableListOf<OGElement>()

            // The filtered list only decides whether to walk the graph; the result goes into temp.
            // Elements are indexed by objectId for the lookups below.
            if (!infoItems.isNullOrEmpty()) {
                val temp1 = java.util.HashMap<String?, OGElement>()

                session.elements?.forEach {
                    temp1[it.objectId] = it
                }

                val graph = session.graph
                val nodes = graph?.nodes
                if (graph != null && nodes != null) {
                    // Follows next links from head until next is null or empty. A set node
                    // contributes its listed elements in order, any other node its own element;
                    // only elements with an infoTitle are kept, and one reached twice is added
                    // twice. Example: head a (element with info) then b (set of e1 without info,
                    // e2 with info) then empty gives a's element, then e2.
                    var currentKey = graph.head
                    var nextKey: String? = ""
                    do {
                        // Every key reached must exist in nodes; a missing one makes !! throw,
                        // ending the coroutine before loading is cleared.
                        val currentNode = nodes[currentKey]!!
                        nextKey = currentNode.next

                        if (currentNode.type.equals("set")) {
                            val set = session.sets?.firstOrNull {
                                currentNode.nodeId == it.objectId
                            }
                            set?.elements?.forEach {
                                val ogElement = temp1[it]
                                if (ogElement?.infoTitle != null) {
                                    temp.add(ogElement)
                                }
                            }
                        } else {
                            val ogElement = temp1[currentNode.nodeId]
                            if (ogElement?.infoTitle != null) {
                                temp.add(ogElement)
                            }
                        }

                        currentKey = currentNode.next
                    } while (nextKey?.isNotEmpty() == true)
                }
            }

            // Captures the program iteration's trackId through the callback; it becomes sessionId
            // in the state, or null when there is no iteration.
            var _trackId: String? = null
            val isCompleted =
                checkSessionCompleted(trackId, sessionId) {
                    _trackId = it
                }

            sessionLiveData.value = SessionPreviewState(
                session = session,
                isSingle = isSingle,
                elements = elements,
                sessionPlan = sessionPlan,
                infoItems = temp.toList(),
                description = session.description,
                isExpanded = isCompleted,
                isSelected = isSelected,
                sessionId = _trackId
            )

            loadingLiveData.value = false
        }
    }


    /**
     * goSession, or a track with exactly one session, takes the track's first session (null
     * without a track); anything else is fetched from the catalog by id.
     */
    private suspend fun findSession(sessionId: String, track: OGTrack?, goSession: Boolean): OGSession? {
        return if (goSession || track?.sessionCount == 1) {
            track?.sessions?.firstOrNull()
        } else {
            catalogRepository.fetchSession(sessionId)
        }
    }

    /**
     * The downloaded archive is tried first, then the catalog; any exception, including from the
     * cast, is logged and yields null.
     */
    private suspend fun findTrack(downloadId: String, isHabit: Boolean): OGTrack? {
        return try {
            (downloadManager as OGSessionDownloadManager).loadSessionArchive(downloadId)
                ?: catalogRepository.loadTrackFrom(downloadId, isHabit)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    /**
     * Falls back to an empty OGSession and OGTrack when nothing was loaded.
     */
    private suspend fun insertSessionComplete(startTime: ZonedDateTime) {
        val sessionAspects = this@SessionPreviewViewModel.session
        val track = this@SessionPreviewViewModel.track

        val sessionCompleteId = UUID.randomUUID().toString()
        val endTime = ZonedDateTime.now()
        // Whole seconds, since epochSecond truncates: a start at 10:00:05.9 and an end at
        // 10:00:06.1 give 1.
        val elapsedTime = endTime.toInstant().epochSecond - startTime.toInstant().epochSecond

        val ogSessionComplete = SessionCompleteMapper.generateSessionComplete(sessionAspects ?: OGSession(), track ?: OGTrack()).apply {
            objectId = sessionCompleteId
            this.elapsedTime = elapsedTime.toDouble()
            isGoSession = sessionAspects?.type == "og.go-session"
        }

        this@SessionPreviewViewModel.sessionManager.insertSessionComplete(sessionAspects ?: OGSession(), ogSessionComplete)
        // localObjRef ties the sync record to the completion just inserted through the shared
        // sessionCompleteId; the record is inserted before the full sync runs.
        val syncRecord = OGSyncRecordFactory.generateSyncRecord(ogSessionComplete).also {
            it.localObjRef = sessionCompleteId
        }
        this@SessionPreviewViewModel.sessionManager.insertRecord(syncRecord)

        sessionManager.syncManager.sync(OGSyncMode.Full)

        // postValue, because this runs on the IO dispatcher.
        completedSessionLiveData.postValue(sessionCompleteId)
    }

    /**
     * Looks up the program iteration by trackSessionId, or by objectId when that is null, and
     * passes its trackId to the optional callback. Returns true only if the iteration's completed
     * sessions contain the session field's objectId; no iteration or no match gives false.
     */
    suspend fun checkSessionCompleted(trackSessionId: String?, objectId: String, doSetHideSameExercises: ((String?) -> Unit)? = null): Boolean {
        val trackId = trackSessionId ?: objectId
        val programIteration = catalogRepository.getProgramIteration(trackId)

        doSetHideSameExercises?.invoke(programIteration?.trackId)

        val sessionsComplete = programIteration?.sessionsCompleted?.map { it.trackSession }
        return sessionsComplete?.contains(session?.objectId) == true
    }

    /**
     * Does nothing without a signed-in user id or a loaded track; otherwise enrolls only when no
     * enrollment exists for that track and user.
     */
    private suspend fun sendEnrollRequestIfNeed() {
        val ogUser = OGUser.currentUserId ?: return
        val trackId = track?.objectId ?: return
        if (!trackEnrollmentManager.isExistTrackEnrollment(trackId, ogUser)) {
            trackEnrollmentManager.sendEnrollWithTrackId(trackId)
        }
    }
    /**
     * Ignored until a state is published. The flag is flipped on the held state object, but
     * observers are notified through reassignment only when the repository call returns true.
     */
    fun setFavorites(sessionId: String) {
        viewModelScope.launch {
            val value = sessionLiveData.value ?: return@launch
            val wasSelected = value.isSelected
            val selected: Boolean
            if (wasSelected) {
                selected = favoritesRepository.deleteSessionFavoritesStatus(sessionId)
            } else {
                selected = favoritesRepository.setSessionFavoritesStatus(sessionId)
            }
            val state = sessionLiveData.value?.apply {
                this.isSelected = !wasSelected
            }

            if (selected) {
                sessionLiveData.value = state
            }
        }
    }

    /**
     * Same toggle as setFavorites, against the track favorites.
     */
    fun setFavoritesTrack(trackid: String) {
        viewModelScope.launch {
            val value = sessionLiveData.value ?: return@launch
            val wasSelected = value.isSelected
            val selected: Boolean
            if (wasSelected) {
                selected = favoritesRepository.deleteTrackFavoritesStatus(trackid)
            } else {
                selected = favoritesRepository.setTrackFavoritesStatus(trackid)
            }
            val state = sessionLiveData.value?.apply {
                this.isSelected = !wasSelected
            }

            if (selected) {
                sessionLiveData.value = state
            }
        }
    }

}
