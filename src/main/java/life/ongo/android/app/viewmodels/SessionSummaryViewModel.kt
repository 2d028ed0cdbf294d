package life.ongo.android.app.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.viewmodels.deleteProgressMedia as removeProgressMedia
import life.ongo.android.app.viewmodels.setNotesForCurrentSummary as saveNotes
import life.ongo.android.app.viewmodels.updateMeasurementData as saveMeasurementUpdate

class SessionSummaryViewModel(
    val sessionDataRepository: SessionDataRepository,
    val healthDataRepository: OGHealthDataRepository
) : ViewModel() {

    val summaryLiveData: MutableLiveData<SessionSummaryState?> = MutableLiveData(null)
    val measurementsLiveData: MutableLiveData<Map<OGMeasurementType, OGHealthData?>?> = MutableLiveData(emptyMap())
    val mediaLiveData: MutableLiveData<Uri?> = MutableLiveData(null)

    /**
     * The check reads the current value on the calling thread, so a load still in flight is not
     * detected.
     */
    fun loadSessionSummary(sessionCompleteId: String, loadPrevious: Boolean) {

        // If we already have this one loaded, don't do it again.
        if (sessionCompleteId == summaryLiveData.value?.session?.objectId && !loadPrevious)
            return

        viewModelScope.launch {

            // The summary comes with its note, progress media and measurements.
            loadSessionSummary(sessionCompleteId)
            loadMeasurements(sessionCompleteId)
        }
    }

    /**
     * Does nothing when no summary is loaded yet.
     */
    fun setNotesForCurrentSummary(notes: String) {
        viewModelScope.launch {
            saveNotes(notes)
        }
    }

    /**
     * Clears first so measurements from a previously shown summary are not displayed, then maps
     * each default measurement type to its latest entry of the session.
     */
    fun loadMeasurements(sessionCompleteId: String) {
        measurementsLiveData.value = emptyMap()

        viewModelScope.launch {

            loadMeasurementsPresenter(sessionCompleteId)
        }
    }

    fun createMeasurement(measurementType: OGMeasurementType, value: Double) {
        viewModelScope.launch {
            createMeasurementData(measurementType, value)
        }
    }

    fun updateMeasurementData(healthData: OGHealthData, newData: Double) {
        viewModelScope.launch {
            saveMeasurementUpdate(healthData, newData)
        }
    }

    fun addProgressMedia(fileType: String, description: String?, resourceUri: Uri) {
        // The media is kept with the summary it was added to, so there is nothing to add it to
        // without one.
        val sessionCompleteId = description ?: return
        viewModelScope.launch {
            addProgressMedia(resourceUri, fileType, sessionCompleteId)
                .also { mediaLiveData.value = null }
        }
    }

    fun deleteProgressMedia(healthDataId: String) {
        viewModelScope.launch {

            removeProgressMedia(healthDataId)
                .also { mediaLiveData.value = null }
        }
    }
}
