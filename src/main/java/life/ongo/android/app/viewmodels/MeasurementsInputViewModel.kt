/*
 * Loads one measurement's health data into a public field and serves measurement types as a cold
 * flow, keeping repository results in a concurrent map so repeated lookups skip the repository.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository

/**
 * ViewModel in charge of the input/output of measurements.
 *
 * @parameter healthDataRepository: [OGHealthDataRepository].
 */
class MeasurementsInputViewModel(private val healthDataRepository: OGHealthDataRepository) : ViewModel() {

    var healthData: OGHealthData? = null
    private val cache: ConcurrentHashMap<String, OGMeasurementType> = ConcurrentHashMap()

    /**
     * Loads current HealthData from a particular [measurementId].
     *
     * @param measurementId String
     */
    suspend fun loadHealthData(measurementId: String) {
        // Cleared before the suspending load, so readers see null rather than the previous
        // measurement while it loads, or if the repository call throws.
        healthData = null

        // Load API data
        healthData = healthDataRepository.getMeasurementData(measurementId)
    }

    fun loadMeasurementType(measurementId: String): Flow<OGMeasurementType?> = flow {
        cache[measurementId]?.let {
            emit(it)
        } ?: run {
            healthDataRepository.loadMeasurementType(measurementId)
                .also { measurementType ->
                    measurementType?.identifier?.let {
                        // Stored under the type's own identifier, not the requested id, so a later
                        // lookup hits only when they match; null results and types without an
                        // identifier are emitted but never cached.
                        cache[it] = measurementType
                    }
                }
                .let { emit(it) }
        }
    }
}
