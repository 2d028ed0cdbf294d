/*
 * Builds paging data sources of library items from the catalog, favorites and download sources
 * plus the current filter params. It keeps the newest source, and params are read only when the
 * paging library calls create after an invalidation.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.DataSource
import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository

class LibraryFilteredDataSourceFactory(
    private val catalogRepository: OGCatalogRepository,
    private val favoritesRepository: OGUserFavoritesRepository,
    private val downloadManager: DownloadManager
) : DataSource.Factory<Int, LibraryCatalogItem>() {
    /**
     * Null until the first create call, then replaced by each newer source; only the factory can
     * set it.
     */
    var dataSource: LibraryFilteredDataSource? = null
        private set
    /**
     * Set this before invalidating the current source so the replacement uses the new filters.
     */
    var params = LibraryFilterParams()

    override fun create(): DataSource<Int, LibraryCatalogItem> {
        val d = LibraryFilteredDataSource(
            catalogRepository,
            favoritesRepository,
            downloadManager,
            params
        )
        dataSource = d
        return d
    }
}
