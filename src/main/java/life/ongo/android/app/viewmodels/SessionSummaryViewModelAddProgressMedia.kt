/*
 * Uploads a progress media record through the repository and republishes the current summary with
 * it appended to mediaItems, keeping every other field as it was.
 */
package life.ongo.android.app.viewmodels

import android.net.Uri
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.models.api.health.OGHealthData

 suspend fun SessionSummaryViewModel.addProgressMedia(
        resourceUri: Uri,
        fileType: String,
        sessionCompleteId: String
    ) {
        // With no summary loaded, it returns before creating anything.
        val summary = summaryLiveData.value ?: return
        val newData = healthDataRepository.createProgressResourceData(
            resourceUri,
            fileType,
            sessionCompleteId
        )

        // A null result from the repository is dropped by filterNotNull, so the media list then
        // stays as it was.
        val allData = mutableListOf<OGHealthData?>().also { list ->
            summary.mediaItems?.also { list.addAll(it) }
            list.add(newData)
        }.filterNotNull()

        summaryLiveData.value = SessionSummaryState(
            summary.session,
            summary.healthData,
            allData,
            summary.measurements,
            summary.measurementTypes
        )
    }
