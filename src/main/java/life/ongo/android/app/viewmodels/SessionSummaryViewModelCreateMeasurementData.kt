/*
 * Saves a new measurement for the session shown in the summary, then reloads measurements and
 * summary, or shows a toast when the save fails or no session id is known.
 */
package life.ongo.android.app.viewmodels

import android.widget.Toast
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.health.OGMeasurementType

suspend fun SessionSummaryViewModel.createMeasurementData(
        measurementType: OGMeasurementType,
        value: Double
    ) {
        val session = summaryLiveData.value?.session
        val sessionCompleteId: String? = session?.objectId

        // Observers see an empty map until the reload publishes new values.
        measurementsLiveData.value = emptyMap()
        val result = healthDataRepository.createMeasurementData(
            measurementType,
            value,
            sessionCompleteId
        )
        // A save that succeeds without a session id still ends in the toast branch.
        if (result != null && sessionCompleteId != null) {
            loadMeasurements(sessionCompleteId)
            loadSessionSummary(sessionCompleteId, loadPrevious = true)
        } else {
            Toast.makeText(OGApplication.appContext, "Unable to save measurement", Toast.LENGTH_LONG).show()
        }
    }
