/*
 * Deletes a progress media record through the repository and republishes the summary with every
 * media item of that objectId removed, leaving the other fields untouched.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.models.api.health.OGHealthData

suspend fun SessionSummaryViewModel.deleteProgressMedia(healthDataId: String) {
        val summary = summaryLiveData.value ?: return
        healthDataRepository.removeProgressResourceData(healthDataId)

        val allData = mutableListOf<OGHealthData?>().also { list ->
            summary.mediaItems?.also { list.addAll(it) }
            // Removal matches on objectId, so an unknown id leaves the list unchanged.
            list.removeAll { it?.objectId == healthDataId }
        }.filterNotNull()

        summaryLiveData.value = SessionSummaryState(
            summary.session,
            summary.healthData,
            allData,
            summary.measurements,
            summary.measurementTypes
        )
    }
