package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import program.preview.ProgramPreviewEmpty
import program.preview.ProgramPreviewFlags
import program.preview.ProgramPreviewState

/**
 * All lateinit properties must be assigned before any method runs; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class ProgramPreviewViewModel : ViewModel() {
    lateinit var catalogRepository: OGCatalogRepository
    lateinit var sessionManager: SessionManager
    lateinit var trackEnrollmentManager: TrackEnrollmentManager
    lateinit var favoritesRepository: OGUserFavoritesRepository
    lateinit var homeViewModel: HomeViewModel

    lateinit var programPreviewLiveData: MutableLiveData<ProgramPreviewState?>
    lateinit var loadingLiveData: MutableLiveData<Boolean>
    lateinit var shareUrlLiveData: MutableLiveData<String?>
    lateinit var favoriteLiveData: MutableLiveData<Boolean>
    var trackId: String? = null
    var favoriteFlag: Boolean? = null
    var currentIteration: Int? = null
    var programTrack: ProgramPreviewFlags? = null
    var trackCompletions: List<*>? = null
    var trackCompletionList: List<String>? = null

    fun getShareUrl(trackId: String) {
        viewModelScope.launch {
            val result = catalogRepository.getShareUrl(trackId)
            // A null result publishes a null URL.
            shareUrlLiveData.value = result?.url
        }
    }

    fun leaveProgram() {
        viewModelScope.launch {
            // With no trackId, only the session and home refreshes run.
            trackId?.let {
                trackEnrollmentManager.disenroll(it)
                AnalyticsTracker.trackEvent("user_disenroll_program",
                    mapOf("trackId" to it))
                // loadProgramPreview launches its own coroutine and returns without waiting for
                // the reload.
                loadProgramPreview(it, favoriteFlag ?: false)
            }
            programPreviewLiveData.value?.track?.let {
                sessionManager.refreshTrack(it)
            }
            homeViewModel.refresh()
        }
    }

    fun restartProgram() {
        viewModelScope.launch {
            trackId?.let {
                catalogRepository.createProgramIteration(it)
                AnalyticsTracker.trackEvent("user_reset_program", mapOf("trackId" to it))
                loadProgramPreview(it, favoriteFlag ?: false)
            }
            programPreviewLiveData.value?.track?.let {
                sessionManager.refreshTrack(it)
            }
            homeViewModel.refresh()
        }
    }

    fun loadProgramPreview(
        trackId: String,
        forceReload: Boolean,
        isExpert: Boolean = false
    ) {
        viewModelScope.launch {
            // The spinner shows only for forced reloads. Clearing the preview first keeps the old
            // track from showing while the new one loads.
            loadingLiveData.value = forceReload
            programPreviewLiveData.value = null

            val track = if (!isExpert) {
                catalogRepository.downloadProgramTrack(trackId)
            } else {
                catalogRepository.loadTrackPreview(trackId)
            }
            // This is fetched before the null check, so the repository is called even when the
            // track is missing.
            val isFavorite = favoritesRepository.getProgramFavoritesStatus(trackId)
            if (track == null) {
                loadingLiveData.value = false
                programPreviewLiveData.value = ProgramPreviewEmpty
                return@launch
            }

            val iteration = catalogRepository.getProgramIteration(trackId)
            if (iteration != null) {
                val lastCompletedSession = iteration.lastCompletedSession
                val streakPosition = track.sessions.indexOfFirst { it.objectId == lastCompletedSession }
                // Continue with the session after the last completed one
                val sessionIndex = if (streakPosition == -1) 0 else streakPosition + 1
                val sessionsCompleted = iteration.sessionsCompleted
                trackCompletions = sessionsCompleted?.map { it.trackSession }
                val isNewIteration = iteration.sessionsCompleted.isNullOrEmpty()

                val isCompleted = trackEnrollmentManager.fetchEnrollmentStatus(
                    OGUser.currentUserId, trackId, !isNewIteration
                )
                favoriteLiveData.value = isNewIteration
                val isCourseCompleted = trackCompletions?.let { track.isTrackCompleted(it) } ?: false
                val iterationId = iteration.objectId
                if (iterationId != null) {
                    sendTrackCompleteRequestIfNeed(
                        isCourseCompleted,
                        track.objectId,
                        iterationId
                    )
                }

                // True only when the last completed session was the final one, e.g. index 4 of 5
                // sessions gives sessionIndex 5.
                val isCourseStarted = sessionIndex == track.sessionCount

                // At the end with every session done, the preview starts over at 0. At the end
                // with gaps, it jumps to the first incomplete session, which may be null.
                currentIteration = when {
                    isCourseCompleted && isCourseStarted -> 0

                    isCourseStarted -> trackCompletions?.let {
                        track.findFirstSessionIndexIncomplete(it)
                    }

                    else -> sessionIndex
                }

                val sessionTrack = track.findSessionAtIndex(currentIteration ?: 0)
                val shouldRedirect = sessionManager.checkRedirect(sessionTrack)

                programTrack = ProgramPreviewFlags(
                    isCompleted = isCompleted,
                    isCourseCompleted = isCourseCompleted,
                    isNewIteration = isNewIteration,
                    isCourseStarted = isCourseStarted,
                    shouldRedirect = shouldRedirect
                )
            }

            val allCommunityTags = catalogRepository.downloadCommunityTags()
            val tags = track.tags?.mapNotNull { projectTag ->
                allCommunityTags.find { it.objectId == projectTag.objectId }?.name
            }
            // When there is no iteration, the field keeps its value from an earlier load. The
            // local copy allows the smart cast below.
            val currentIteration = currentIteration
            // A null index publishes a null state rather than ProgramPreviewEmpty.
            val state: ProgramPreviewState? = if (currentIteration == null) {
                null
            } else {
                ProgramPreviewState(
                    track = track,
                    tags = tags,
                    description = track.description,
                    triggers = trackCompletionList,
                    completedSessions = trackCompletions,
                    swipeIndex = currentIteration,
                    flags = programTrack,
                    isFavorite = isFavorite
                )
            }
            programPreviewLiveData.value = state
            loadingLiveData.value = false
        }
    }

    fun setFavorites(trackId: String) {
        viewModelScope.launch {
            // Does nothing until a preview has been loaded.
            val previewState = programPreviewLiveData.value ?: return@launch
            val favoriteManageStatus = if (previewState.isFavorite) {
                favoritesRepository.deleteTrackFavoritesStatus(trackId)
            } else {
                favoritesRepository.setTrackFavoritesStatus(trackId)
            }
            val newState = programPreviewLiveData.value
            newState?.isFavorite = !previewState.isFavorite
            // LiveData is reassigned only when the repository reports success, so observers are
            // not notified on failure.
            if (favoriteManageStatus) {
                programPreviewLiveData.value = newState
            }
        }
    }
}
