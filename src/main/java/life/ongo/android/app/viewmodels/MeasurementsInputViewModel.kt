package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository

class MeasurementsInputViewModel : ViewModel() {
    private lateinit var healthDataRepository: OGHealthDataRepository
    private lateinit var cache: MutableMap<String, OGMeasurementType>

    /**
     * Emits exactly one value: the cached type, or the repository result, which may be null.
     */
    fun loadMeasurementType(measurementId: String): Flow<OGMeasurementType?> = flow {
        cache[measurementId]?.let {
            emit(it)
        } ?: run {
            healthDataRepository.loadMeasurementType(measurementId)
                .also { measurementType ->
                    measurementType?.identifier?.let {
                        cache[it] = measurementType
                    }
                }
                .let { emit(it) }
        }
    }
}
