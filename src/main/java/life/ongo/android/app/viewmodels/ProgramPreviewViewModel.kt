/*
 * Loads a program track preview, works out which session to show, and publishes the result through
 * LiveData for observers. Each public action launches a coroutine in viewModelScope that calls the
 * repositories and managers, then writes LiveData on the main thread. loadProgramPreview records
 * trackId and favoriteFlag, which leaveProgram and restartProgram later reuse to reload. A load
 * also fills currentIteration, programTrack, trackCompletions and trackCompletionList, which are
 * then read back to build the state. setFavorites does nothing until a non-null state has been
 * published.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import program.preview.ProgramPreviewEmpty
import program.preview.ProgramPreviewFlags
import program.preview.ProgramPreviewState

class ProgramPreviewViewModel(
        val catalogRepository: OGCatalogRepository,
        val favoritesRepository: OGUserFavoritesRepository,
        val sessionManager: OGSessionManager,
        val trackEnrollmentManager: OGTrackEnrollmentManager,
        val homeViewModel: HomeViewModel
) : ViewModel() {

    /**
     * trackId and favoriteFlag are set only by loadProgramPreview; while trackId is null, leave
     * and restart skip the server call and the reload but still refresh the home screen.
     */
    var trackId: String? = null
    var favoriteFlag: Boolean? = null
    /**
     * currentIteration is not cleared when a load starts, so a load that finds no iteration reuses
     * the value from an earlier load. If it was never set, the published state is null.
     */
    var currentIteration: Int? = null
    var trackCompletionList: List<OGTrackComplete>? = null

    /**
     * A null value is published at the start of each load. ProgramPreviewEmpty is published when
     * no track could be loaded.
     */
    val programPreviewLiveData = MutableLiveData<ProgramPreviewState?>(null)
    val loadingLiveData = MutableLiveData(false)
    val shareUrlLiveData = MutableLiveData<String?>(null)
    val progressResetLiveData = MutableLiveData(false)
    val leaveLiveData = MutableLiveData(false)

    var isFavorite: Boolean = false
    var isLoading: Boolean = false
    var isCompleted: Boolean = false

    var programTrack: ProgramPreviewFlags? = null
    var trackCompletions: List<String>? = null

    /**
     * trackId and favoriteFlag are set before launching, so they hold even if the load fails. The
     * loads run on the main dispatcher, since they set LiveData values.
     */
    fun loadProgramPreview(trackId: String, favorite: Boolean = false, getIteration: Boolean = true) {
        this.trackId = trackId
        this.favoriteFlag = favorite

        viewModelScope.launch {
            loadProgramPreviewCoroutine(getIteration, favorite, trackId)
        }
    }

    /**
     * Stores the fetched completions first, then posts a completion only when the course is
     * complete and none of the completions has this iteration id. A returned completion is
     * appended to the stored list; if the fetch returned null, the list stays null.
     */
    suspend fun sendTrackCompleteRequestIfNeed(isCompleted: Boolean, trackId: String, iteration: String) {
        val trackCompletions = catalogRepository.getTrackCompletions(trackId)
        this.trackCompletionList = trackCompletions

        val currentCompletion = trackCompletions?.firstOrNull { it.iteration == iteration }

        if (isCompleted && currentCompletion == null) {
            val trackComplete = catalogRepository.completeTrack(trackId)
            if (trackComplete != null) {
                this.trackCompletionList = trackCompletionList?.plus(trackComplete)
            }
        }
    }

    fun getShareUrl(trackId: String?) {
        viewModelScope.launch() {
            getShareUrlCoroutine(trackId)
        }
    }

    fun leaveProgram() {
        viewModelScope.launch {
            leaveProgramCoroutine()
        }
    }

    fun restartProgram() {
        viewModelScope.launch {
            restartProgramCoroutine()
        }
    }

    fun setFavorites(trackId: String) {
        viewModelScope.launch {
            setFavoritesCoroutine(trackId)
        }
    }

    private suspend fun getShareUrlCoroutine(trackId: String?) {
        // Nothing is fetched for a null id.
        val trackId = trackId ?: return
        val result = catalogRepository.getShareUrl(trackId)
        shareUrlLiveData.value = result?.url
    }

    /**
     * The reload is launched in its own coroutine and is not awaited. The steps after it therefore
     * read whatever preview value is present at that moment.
     */
    private suspend fun leaveProgramCoroutine() {
        trackId?.let {
            trackEnrollmentManager.disenrollTrack(it)
            AnalyticsTracker.trackEvent("user_disenroll_program",
                mapOf("trackId" to it))
            loadProgramPreview(it, favoriteFlag ?: false)
        }
        programPreviewLiveData.value?.track?.let {
            sessionManager.refreshTrack(it)
        }
        homeViewModel.refresh()
    }

    private suspend fun restartProgramCoroutine() {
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

    /**
     * favorite is passed on to the reloads after leaving or restarting; getIteration false loads
     * the track preview (as for expert tracks) instead of downloading the program track.
     */
    private suspend fun loadProgramPreviewCoroutine(getIteration: Boolean, favorite: Boolean, trackId: String) {
        // The favorite argument doubles as the switch for the loading indicator, so a load with
        // favorite false shows no spinner.
        val forceReload = favorite
        val isExpert = !getIteration
        loadingLiveData.value = forceReload
        programPreviewLiveData.value = null

        val track = if (!isExpert) {
            catalogRepository.downloadProgramTrack(trackId)
        } else {
            catalogRepository.loadTrackPreview(trackId)
        }
        // The favorite status is fetched before the null check, so it is requested even when the
        // track is missing.
        val isFavorite = favoritesRepository.getProgramFavoritesStatus(trackId)
        if (track == null) {
            loadingLiveData.value = false
            programPreviewLiveData.value = ProgramPreviewEmpty
            return
        }

        val iteration = catalogRepository.getProgramIteration(trackId)
        if (iteration != null) {
            val lastCompletedSession = iteration.lastCompletedSession
            // If the sessions are [a, b, c] and b was last completed, streakPosition is 1 and
            // sessionIndex is 2. If nothing matches, indexOfFirst gives -1 and the index falls
            // back to 0.
            val streakPosition = track.sessions.indexOfFirst { it.objectId == lastCompletedSession }
            // Continue with the session after the last completed one
            val sessionIndex = if (streakPosition == -1) 0 else streakPosition + 1
            val sessionsCompleted = iteration.sessionsCompleted
            trackCompletions = sessionsCompleted?.mapNotNull { it.trackSession }
            val isNewIteration = iteration.sessionsCompleted.isNullOrEmpty()

            val isCompleted = trackEnrollmentManager.fetchEnrollmentStatus(
                OGUser.currentUserId, trackId, !isNewIteration
            )
            // A progress reset is signalled whenever the iteration has no completed sessions.
            progressResetLiveData.value = isNewIteration
            val isCourseCompleted = trackCompletions?.let { track.isTrackCompleted(it) } ?: false
            val iterationId = iteration.objectId
            if (iterationId != null) {
                sendTrackCompleteRequestIfNeed(
                    isCourseCompleted,
                    track.objectId,
                    iterationId
                )
            }

            // isCourseStarted is true when the next index runs past the end. With sessionCount 3
            // and the third session last completed, sessionIndex is 3.
            val isCourseStarted = sessionIndex == track.sessionCount

            // A completed course past its end restarts at 0. A course that is past its end but not
            // completed jumps to its first incomplete session, which is null if there are no
            // completion ids. Otherwise the next session is used.
            currentIteration = when {
                isCourseCompleted && isCourseStarted -> 0

                isCourseStarted -> trackCompletions?.let {
                    track.findFirstSessionIndexIncomplete(it)
                }

                else -> sessionIndex
            }

            // A null index is checked for redirect as session 0.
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
        // Each track tag is mapped to the name of the community tag with the same objectId; tags
        // with no match are dropped.
        val tags = track.tags?.mapNotNull { projectTag ->
            allCommunityTags.find { it.objectId == projectTag.objectId }?.name
        }
        val currentIteration = currentIteration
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

    /**
     * Does nothing until a preview state exists. It toggles based on the state read before the
     * network call, then re-reads the LiveData value and flips isFavorite on that object only if
     * the repository reports success. Reassigning the same object notifies observers.
     */
    private suspend fun setFavoritesCoroutine(trackId: String) {
        val previewState = programPreviewLiveData.value ?: return
        val favoriteManageStatus = if (previewState.isFavorite) {
            favoritesRepository.deleteTrackFavoritesStatus(trackId)
        } else {
            favoritesRepository.setTrackFavoritesStatus(trackId)
        }
        val newState = programPreviewLiveData.value
        if (favoriteManageStatus) {
            newState?.isFavorite = !previewState.isFavorite
            programPreviewLiveData.value = newState
        }
    }
}
