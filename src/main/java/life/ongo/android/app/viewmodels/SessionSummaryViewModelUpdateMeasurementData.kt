/*
 * Updates an existing measurement's value, then reloads measurements and summary, or shows a toast
 * on failure or when no session id is known.
 */
package life.ongo.android.app.viewmodels

import android.widget.Toast
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.health.OGHealthData

suspend fun SessionSummaryViewModel.updateMeasurementData(
        healthData: OGHealthData,
        value: Double
    ) {
        val session = summaryLiveData.value?.session
        val sessionCompleteId: String? = session?.objectId
        measurementsLiveData.value = emptyMap()

        // The update itself does not need the session id, so it runs even when none is known.
        val result = healthDataRepository.updateMeasurementData(
            healthData,
            value
        )
        if (result != null && sessionCompleteId != null) {
            loadMeasurements(sessionCompleteId)
            loadSessionSummary(sessionCompleteId, loadPrevious = true)
        } else {
            Toast.makeText(OGApplication.appContext, "Unable to update measurement", Toast.LENGTH_LONG).show()
        }
    }
