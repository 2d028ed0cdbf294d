package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.SessionManager
import life.ongo.android.app.managers.TrackEnrollmentService
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import program.preview.ProgramPreviewFlags

class ProgramPreviewViewModel(
        val catalogRepository: OGCatalogRepository,
        val favoritesRepository: OGUserFavoritesRepository,
        val sessionManager: SessionManager,
        val trackEnrollmentManager: TrackEnrollmentService,
        val homeViewModel: HomeViewModel
) : ViewModel() {

    var trackId: String? = null
    var favoriteFlag: Boolean? = null
    var currentIteration: Int? = null
    var trackCompletionList: List<OGTrackComplete>? = null

    val programPreviewLiveData = MutableLiveData<ProgramPreviewFlags?>(null)
    val loadingLiveData = MutableLiveData(false)
    val shareUrlLiveData = MutableLiveData<String?>(null)
    val favoriteLiveData = MutableLiveData(false)
    val leaveLiveData = MutableLiveData(false)

    var isFavorite: Boolean = false
    var isLoading: Boolean = false
    var isCompleted: Boolean = false

    var programTrack: ProgramPreviewFlags? = null
    var trackCompletions: List<OGTrackComplete>? = null

    /**
     * trackId and favoriteFlag are set before launching, so they hold even if the load fails; the
     * load itself runs on the IO dispatcher.
     */
    fun loadProgramPreview(trackId: String, favorite: Boolean = false, getIteration: Boolean = true) {
        this.trackId = trackId
        this.favoriteFlag = favorite

        viewModelScope.launch(Dispatchers.IO) {
            loadProgramPreviewCoroutine(getIteration, favorite, trackId)
        }
    }

    /**
     * A completion request is sent only when isCompleted is true and no stored completion has this
     * iteration, so each iteration is completed at most once.
     */
    suspend fun sendTrackCompleteRequestIfNeed(isCompleted: Boolean, trackId: String, iteration: String) {
        val trackCompletions = catalogRepository.getTrackCompletions(trackId)
        this.trackCompletionList = trackCompletions

        val currentCompletion = trackCompletions?.firstOrNull { it.iteration == iteration }

        if (isCompleted && currentCompletion == null) {
            val trackComplete = catalogRepository.completeTrack(trackId)
            if (trackComplete != null) {
                // If the fetched list was null, this stays null and the new completion is dropped.
                this.trackCompletionList = trackCompletionList?.plus(trackComplete)
            }
        }
    }

    fun getShareUrl(trackId: String?) {
        // Uses viewModelScope's default main dispatcher, unlike the other launches here, which use
        // IO.
        viewModelScope.launch() {
            getShareUrlCoroutine(trackId)
        }
    }

    fun leaveProgram() {
        viewModelScope.launch(Dispatchers.IO) {
            leaveProgramCoroutine()
        }
    }

    fun restartProgram() {
        viewModelScope.launch(Dispatchers.IO) {
            restartProgramCoroutine()
        }
    }

    fun setFavorites(trackId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setFavoritesCoroutine(trackId)
        }
    }
}
