package life.ongo.android.app.viewmodels

/**
 * Loads the track preview for [sessionId]; the loaded preview is not used further.
 */
internal class TrackPreviewLoader(
    private val viewModel: LibraryViewModel,
    private val sessionId: String,
) {
    suspend fun execute() {
        // Nothing is posted here, so observers see no change from this call.
        viewModel.getCatalogRepository().loadTrackPreview(sessionId)
    }
}
