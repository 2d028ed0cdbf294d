package life.ongo.android.app.viewmodels

/**
 * Downloads a track, resolves its session completes and next session index, and posts the result
 * to the view model's live data.
 */
internal class TrackLoader(
    private val viewModel: LibraryViewModel,
    private val trackId: String,
) {
    suspend fun execute() {
        // All three values are reset before the download, so no old track data shows meanwhile; -1
        // means nothing is selected.
        viewModel.getTrack().postValue(null)
        viewModel.getSessions().postValue(emptyList())
        viewModel.getSelectedIndex().postValue(-1)

        val track = viewModel.getCatalogRepository().downloadTrack(trackId)
        val sessionCompletes = viewModel.getSessionData().sessionCompletes(trackId)
        val selectedIndex = viewModel.getSessionData().nextSessionIndex(trackId)

        viewModel.getSelectedIndex().postValue(selectedIndex)
        viewModel.getSessions().postValue(sessionCompletes)
        viewModel.getTrack().postValue(track)
    }
}
