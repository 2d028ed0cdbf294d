package life.ongo.android.app.viewmodels

/**
 * Clears [LibraryViewModel.getDownloadCount], then loads the track containing [lastSessionId] and
 * posts the session one position after it, if there is one.
 */
internal class NextSessionLoader(
    private val viewModel: LibraryViewModel,
    private val lastSessionId: String,
    private val isSingle: Boolean,
) {
    suspend fun execute() {
        // This is cleared first, so no old session stays posted when there is no next one.
        viewModel.getDownloadCount().postValue(null)
        val track = viewModel.getCatalogRepository().loadTrackFrom(lastSessionId, isSingle)
        if (track == null) {
            return
        }
        val nextIndex = track.findIndexOfSession(lastSessionId) + 1
        // The last session has no successor: with 5 sessions, index 4 gives 5, which is not
        // posted.
        if (nextIndex < track.getSessionCount()) {
            viewModel.getDownloadCount().postValue(track.findSessionAtIndex(nextIndex))
        }
    }
}
