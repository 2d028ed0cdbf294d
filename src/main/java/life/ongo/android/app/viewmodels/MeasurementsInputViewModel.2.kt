package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.repositories.OGHealthDataRepository

/**
 * ViewModel in charge of the input/output of measurements.
 *
 * @parameter healthDataRepository: [OGHealthDataRepository].
 */
class MeasurementsInputViewModel(private val healthDataRepository: OGHealthDataRepository) : ViewModel() {

    private var healthData: OGHealthData? = null
    private val cache: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()

    /**
     * Loads current HealthData from a particular [measurementId].
     *
     * @param measurementId String
     */
    private suspend fun loadHealthData(measurementId: String) {
        // Cleared first so that a failed load leaves null rather than the previous measurement's
        // data.
        healthData = null

        // Load API data
        healthData = healthDataRepository.getMeasurementData(measurementId)
    }

    /**
     * Will call [OGHealthDataRepository] to retrieve measurement type
     *
     * @param measurementId: String
     * @return The result of the data fetched from api as [Flow] object. It will carry generic
     * value inner to be handled by each [OGMeasurementType]
     */
    fun loadMeasurementType(measurementId: String) = flow<Any?> {
        loadHealthData(measurementId)
        // Emits nothing when there is no data or value. Emits null when the type lookup yields no
        // right value. Otherwise it emits a new OGHealthData that pairs the type with the loaded
        // value.
        healthData?.value?.let { value ->
            healthDataRepository.getMeasurementType(measurementId)?.right?.let { type ->
                emit(OGHealthData(type = type, value = value))
            } ?: emit(null)
        }
    }
}
