package life.ongo.android.app.viewmodels

/** Resolves a session by id and posts it to [LibraryViewModel.getDownloadCount]. */
internal class SessionLoader(
    private val viewModel: LibraryViewModel,
    private val sessionId: String,
    private val isSingle: Boolean,
) {
    suspend fun execute() {
        // Posting null first clears the old session while the lookup runs.
        viewModel.getDownloadCount().postValue(null)
        val session = viewModel.findSession(sessionId, isSingle)
        viewModel.getDownloadCount().postValue(session)
    }
}
