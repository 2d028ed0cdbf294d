package life.ongo.android.app.viewmodels

/**
 * Suspend implementation of ReportProfile use case.
 * Reports a user and emits toast event.
 */
suspend fun ProfileViewModel.performReportProfile(userId: String, reason: String) {
    // The repository result is emitted as-is through toastEvent, with no checks here.
    val result = profileRepository.reportUser(userId, reason)
    toastEvent.value = result
}
