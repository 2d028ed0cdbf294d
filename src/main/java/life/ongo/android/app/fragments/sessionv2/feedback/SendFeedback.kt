/*
 * Sends feedback off the main thread: in viewModelScope on Dispatchers.Default it fetches the
 * session summary by id and passes the thumbs choice, reasons and text to the repository. When no
 * summary is found, nothing is sent.
 */
package life.ongo.android.app.fragments.sessionv2.feedback

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SessionFeedbackViewModel.sendFeedback(
    sessionCompleteId: String,
    thumbsUp: Boolean?,
    thumbsDownTimeReason: String?,
    thumbsDownDifficultyReason: String?,
    feedbackText: String?
) {
    viewModelScope.launch(Dispatchers.Default) {
        sessionDataRepository.getSessionSummary(sessionCompleteId)?.let { session ->
            sessionDataRepository.sendSessionFeedback(
                session,
                thumbsUp,
                thumbsDownTimeReason,
                thumbsDownDifficultyReason,
                feedbackText
            )
        }
    }
}
