/*
 * Creates paging data sources of library items backed only by the catalog repository, with no
 * filter params, and remembers the latest one.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.DataSource
import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.datasources.settings.SettingExpertTrackDataSource
import life.ongo.android.app.repositories.OGCatalogRepository

class SettingExpertTrackDataSourceFactory(
    private val catalogRepository: OGCatalogRepository
) : DataSource.Factory<Int, LibraryCatalogItem>() {
    /**
     * Null until the first create call; each later call overwrites it with the new source.
     */
    var dataSource: SettingExpertTrackDataSource? = null
        private set

    override fun create(): DataSource<Int, LibraryCatalogItem> {
        val d = SettingExpertTrackDataSource(catalogRepository)
        dataSource = d
        return d
    }
}
