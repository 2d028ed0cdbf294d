package life.ongo.android.app.viewmodels

import kotlin.jvm.internal.Ref
import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * Saves a track favorite for [item], stores the outcome in [result] and invalidates the
 * filtered tracks' data source.
 */
internal class TrackFavoriteSaver(
    private val result: Ref.BooleanRef,
    private val viewModel: LibraryViewModel,
    private val item: OGCatalogItem,
) {
    suspend fun execute() {
        // The outcome goes back through the shared ref, which the caller reads once this
        // completes.
        result.element =
            viewModel.getFavoritesRepository().setTrackFavoritesStatus(item.getObjectId())
        val pagedList = viewModel.getFilteredTracks().value
        // This runs whether or not the save succeeded, so the list reloads either way.
        if (pagedList != null) {
            pagedList.dataSource?.invalidate()
        }
    }
}
