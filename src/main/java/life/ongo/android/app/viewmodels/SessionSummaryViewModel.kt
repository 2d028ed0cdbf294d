package life.ongo.android.app.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository
import life.ongo.android.app.repositories.SessionDataRepository

class SessionSummaryViewModel(
    private val sessionDataRepository: SessionDataRepository,
    private val healthDataRepository: OGHealthDataRepository
) : ViewModel() {

    val summaryLiveData: MutableLiveData<SessionSummaryState?> = MutableLiveData(null)
    val measurementsLiveData: MutableLiveData<List<OGHealthData?>?> = MutableLiveData(emptyList())
    val mediaLiveData: MutableLiveData<Uri?> = MutableLiveData(null)

    /**
     * The check reads the current value on the calling thread, so a load still in flight is not
     * detected.
     */
    fun loadSessionSummary(sessionCompleteId: String, forceRefresh: Boolean) {

        // If we already have this one loaded, don't do it again.
        if (sessionCompleteId == summaryLiveData.value?.session?.objectId && !forceRefresh)
            return

        viewModelScope.launch(Dispatchers.IO) {

            // A null summary posts nothing and skips loading measurements.
            sessionDataRepository.getSessionSummary(sessionCompleteId)?.let { SessionSummaryState(it, null, null, null, null) }?.also {
                summaryLiveData.postValue(it)
                sessionCompleteId.run(::loadMeasurementsPresenter)
            }
        }
    }

    /**
     * Does nothing when no summary is loaded yet.
     */
    fun setNotesForCurrentSummary(notes: String) {
        viewModelScope.launch(Dispatchers.IO) {
            summaryLiveData.value?.session?.objectId?.let {
                healthDataRepository.createNote(notes, it)
            }
        }
    }

    /**
     * Clears first so measurements from a previously shown summary are not displayed. Local data
     * is posted right away. A remote fetch by those ids follows only when the local list is
     * non-empty. A null fetch result leaves the local list in place.
     */
    fun loadMeasurementsPresenter(sessionCompleteId: String) {
        measurementsLiveData.postValue(emptyList())

        viewModelScope.launch(Dispatchers.IO) {

            healthDataRepository.seriesFromSessionComplete(sessionCompleteId)?.also(measurementsLiveData::postValue)
                ?.takeIf(List<OGHealthData?>::isNotEmpty)?.map { it?.objectId }
                ?.mapNotNull { it?.let { id -> healthDataRepository.getMeasurementData(id) } }?.run {
                    measurementsLiveData.postValue(this)
                }
        }
    }

    fun createMeasurementData(measurementType: OGMeasurementType, value: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            healthDataRepository.createMeasurementData(measurementType, value)
        }
    }

    fun updateMeasurementData(healthData: OGHealthData, newData: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            healthDataRepository.updateMeasurementData(healthData, newData)
        }
    }

    fun addProgressMedia(fileType: String, description: String?, resourceUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            healthDataRepository.createProgressResourceData(resourceUri, fileType, description)
                .also { mediaLiveData.postValue(null) }
        }
    }

    fun deleteProgressMedia(healthDataId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            healthDataRepository.removeProgressResourceData(healthDataId)
                .also { mediaLiveData.postValue(null) }
        }
    }
}
