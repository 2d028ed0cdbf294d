/*
 * Reloads the whole session summary. It clears summaryLiveData, fetches the session and its health
 * data series, and splits that series into the journal note, progress media and body measurements.
 * A missing session yields EmptySessionSummaryItem.EMPTY instead of a populated state.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.adapters.session_summary.EmptySessionSummaryItem
import life.ongo.android.app.adapters.session_summary.SessionSummaryState

suspend fun SessionSummaryViewModel.loadSessionSummary(
        sessionCompleteId: String
    ) {
        // Setting null first means observers see no summary while the fetches run.
        summaryLiveData.value = null
        val summary = sessionDataRepository.getSessionSummary(sessionCompleteId)
        val journalHealthData = healthDataRepository.seriesFromSessionComplete(sessionCompleteId) ?: emptyList()
        val measurements = healthDataRepository.defaultMeasurementTypes()
        // Only the first journal.note record is used.
        val note = journalHealthData.firstOrNull { it.type == "journal.note" }
        val mediaItemIds = journalHealthData.filter { it.type == "journal.media.progress" }
        // Only the four listed circumference and weight types count, ordered newest first by
        // dateOf.
        val measurementItemIds = journalHealthData.filter {
            when (it.type) {
                "measurement.body.circumference.bicep",
                "measurement.body.circumference.chest",
                "measurement.body.circumference.waist",
                "measurement.body.weight" -> true
                else -> false
            }
        }.sortedWith(compareByDescending { it.dateOf })

        val result: SessionSummaryState = if (summary != null) {
            SessionSummaryState(
                session = summary,
                healthData = note,
                mediaItems = mediaItemIds,
                measurements = measurementItemIds,
                measurementTypes = measurements
            )
        } else {
            EmptySessionSummaryItem.EMPTY
        }

        summaryLiveData.value = result
    }
