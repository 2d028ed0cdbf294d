package life.ongo.android.app.viewmodels

/** Resolves a session by id and posts it to [LibraryViewModel.sessionLiveData]. */
internal class SessionLoader(
    private val viewModel: LibraryViewModel,
    private val sessionId: String,
    private val isSingle: Boolean,
) {
    suspend fun execute() {
        // Posting null first clears the old session while the lookup runs.
        viewModel.sessionLiveData.postValue(null)
        val session = viewModel.findSession(sessionId, isSingle)
        viewModel.sessionLiveData.postValue(session)
    }
}
