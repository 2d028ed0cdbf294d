package life.ongo.android.app.viewmodels

import app.mapping.SessionCompleteMapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import logging.AppLogHolder

class SessionPreviewViewModel(
    private val downloadManager: DownloadManager,
    private val favoritesRepository: OGUserFavoritesRepository,
    private val catalogRepository: OGCatalogRepository,
    private val sessionManager: OGSessionManager,
    private val trackEnrollmentManager: OGTrackEnrollmentManager
) : ViewModel() {

    var session: OGSession? = null
    var track: OGTrack? = null

    val sessionLiveData: MutableLiveData<OGSession?> = MutableLiveData(null)
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val completedSessionLiveData: MutableLiveData<String?> = MutableLiveData(null)
    val trackLiveData: MutableLiveData<OGTrack?> = MutableLiveData(null)

    /**
     * Blocks the calling thread until the favorites update finishes.
     */
    fun setFavorites(sessionId: String) {
        runBlocking(Dispatchers.IO) {
            favoritesRepository.setSessionFavoritesStatus(sessionId)
        }
    }

    fun setFavoritesTrack(trackid: String) {
        runBlocking(Dispatchers.IO) {
            favoritesRepository.setTrackFavoritesStatus(trackid)
        }
    }

    /**
     * Returns the track's first session without a fetch when goSession is set or the track holds
     * exactly one session. If the track is null in that case, the result is null.
     */
    private suspend fun findSession(sessionId: String, track: OGTrack?, goSession: Boolean): OGSession? {
        return if (goSession || track?.sessionCount == 1) {
            track?.sessions?.firstOrNull()
        } else {
            catalogRepository.fetchSession(sessionId)
        }
    }

    /**
     * Tries the downloaded archive first, then the catalog. Any exception is logged and turns into
     * null, so callers treat failures like a missing track.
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
     * Uses the track property, not a freshly loaded one. A passed-in session skips the lookup
     * entirely.
     */
    fun loadSessionExpertPreview(downloadId: String?, sessionId: String, goSession: Boolean, session: OGSession?) {
        viewModelScope.launch(Dispatchers.IO) {
            val loadedSession = session ?: findSession(sessionId, track, goSession) ?: OGSession()
            sessionLiveData.postValue(loadedSession)
        }
    }

    /**
     * Habit previews pass isHabit as goSession, so they take the track's first session instead of
     * fetching by sessionId. An empty OGSession is posted when nothing is found, so observers
     * always get a value.
     */
    fun loadSessionPreview(downloadId: String?, sessionId: String, isHabit: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            val track = findTrack(downloadId ?: sessionId, isHabit)?.also {
                trackLiveData.postValue(it)
            }

            val session = findSession(sessionId, track, isHabit)

            sessionLiveData.postValue(session ?: OGSession())
        }
    }

    fun completeSession() {
        viewModelScope.launch(Dispatchers.IO) {
            insertSessionComplete(ZonedDateTime.now())
            sendEnrollRequestIfNeed()
        }
    }

    fun getShareUrl(objectId: String?) {
        viewModelScope.launch {
            objectId?.let {
                catalogRepository.getShareUrl(it)
            }
        }
    }

    /**
     * The completion and its sync record share one UUID through localObjRef. The record is
     * inserted after the completion it points to, and the full sync runs after both are stored.
     * Observers get the id only after the sync call returns.
     */
    private suspend fun insertSessionComplete(startTime: ZonedDateTime) {
        val sessionAspects = this@SessionPreviewViewModel.session
        val track = this@SessionPreviewViewModel.track

        val sessionCompleteId = UUID.randomUUID().toString()
        val endTime = ZonedDateTime.now()
        val elapsedTime = endTime.toInstant().epochSecond - startTime.toInstant().epochSecond

        val ogSessionComplete = SessionCompleteMapper.generateSessionComplete(sessionAspects ?: OGSession(), track ?: OGTrack()).apply {
            objectId = sessionCompleteId
            this.elapsedTime = elapsedTime.toDouble()
            // Derived only from the session type string. It is false when no session is set.
            isGoSession = sessionAspects?.type == "og.go-session"
        }

        this@SessionPreviewViewModel.sessionManager.insertSessionComplete(sessionAspects ?: OGSession(), ogSessionComplete)
        val syncRecord = OGSyncRecordFactory.generateSyncRecord(ogSessionComplete).also {
            it.localObjRef = sessionCompleteId
        }
        this@SessionPreviewViewModel.sessionManager.insertRecord(syncRecord)

        sessionManager.syncManager.sync(OGSyncMode.Full)

        completedSessionLiveData.postValue(sessionCompleteId)
    }

    /**
     * The callback gets the iteration's trackId, or null when there is no iteration. The result is
     * true only if the current session's objectId is among the completed track sessions.
     */
    suspend fun checkSessionCompleted(trackSessionId: String?, objectId: String, doSetHideSameExercises: ((String?) -> Unit)?): Boolean {
        val trackId = trackSessionId ?: objectId
        val programIteration = catalogRepository.getProgramIteration(trackId)

        doSetHideSameExercises?.invoke(programIteration?.trackId)

        val sessionsComplete = programIteration?.sessionsCompleted?.map { it.trackSession }
        return sessionsComplete?.contains(session?.objectId) == true
    }

    fun loadIsSessionCompleted(trackSessionId: String?, objectId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val trackSession = trackSessionId ?: objectId
            val programIteration = catalogRepository.getProgramIteration(trackSession)

            val sessionIds = programIteration?.sessionsCompleted?.mapNotNull { it.trackSession }
            loadingLiveData.postValue(sessionIds?.contains(objectId) == true)
        }
    }

    /**
     * Returns silently when there is no current user or no track. It enrolls only if no enrollment
     * exists yet, so repeated completions do not send duplicate requests.
     */
    private suspend fun sendEnrollRequestIfNeed() {
        val ogUser = OGUser.currentUserId ?: return
        val trackId = track?.objectId ?: return
        if (!trackEnrollmentManager.isExistTrackEnrollment(trackId, ogUser)) {
            trackEnrollmentManager.sendEnrollWithTrackId(trackId)
        }
    }
}
