package life.ongo.android.app.viewmodels

/** Clears [LibraryViewModel.getTracks] and posts the current library tags list to it. */
internal class TagsLoader(private val viewModel: LibraryViewModel) {
    suspend fun execute() {
        // Posting an empty list first drops the old tags while the fetch runs.
        viewModel.tracks.postValue(emptyList())
        viewModel.tracks.postValue(viewModel.catalogRepository.fetchLibraryTagsList())
    }
}
