/*
 * Saves note text for the loaded session, creating a note when the current record has no note
 * content and updating it otherwise, then republishes the summary.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.adapters.session_summary.SessionSummaryState

suspend fun SessionSummaryViewModel.setNotesForCurrentSummary(notes: String) {
        val summary = summaryLiveData.value ?: return
        // Returns when no summary or session id is loaded, so nothing is saved.
        val joinedSessionId = summary.session?.objectId ?: return

        val healthData = summary.healthData
        val updatedHealthData = if (healthData?.content?.note == null) {
            healthDataRepository.createNote(notes, joinedSessionId)
        } else {
            healthDataRepository.updateNote(healthData, notes)
        }
        summaryLiveData.value = SessionSummaryState(
            session = summary.session,
            healthData = updatedHealthData,
            measurements = summary.measurements,
            mediaItems = summary.mediaItems,
            measurementTypes = summary.measurementTypes
        )
    }
