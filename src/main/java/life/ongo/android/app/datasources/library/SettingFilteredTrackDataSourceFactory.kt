/*
 * Creates paging data sources of library items from the catalog repository and the current track
 * params, keeping a reference to the newest source created.
 */
package life.ongo.android.app.datasources.library

import life.ongo.android.app.datasources.settings.SettingFiltedTrackParams
import androidx.paging.DataSource
import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.datasources.settings.SettingFilteredTrackDataSource
import life.ongo.android.app.repositories.OGCatalogRepository

class SettingFilteredTrackDataSourceFactory(
    private val catalogRepository: OGCatalogRepository
) : DataSource.Factory<Int, LibraryCatalogItem>() {
    /**
     * Unlike the other factories, the setter is public, so outside code can also overwrite this
     * reference.
     */
    var dataSource: SettingFilteredTrackDataSource? = null
    /**
     * Read only inside create, so replacing it affects only sources created afterwards.
     */
    var params = SettingFiltedTrackParams()

    override fun create(): DataSource<Int, LibraryCatalogItem> {
        val d = SettingFilteredTrackDataSource(
            catalogRepository,
            params
        )
        dataSource = d
        return d
    }
}
