package life.ongo.android.app.datasources.library

import j2.h_2
import j2.k_2
import life.ongo.android.app.datasources.settings.SettingFiltedTrackParams
import life.ongo.android.app.datasources.settings.SettingFilteredTrackDataSource
import life.ongo.android.app.repositories.OGCatalogRepository

class SettingFilteredTrackDataSourceFactory(
    private val catalogRepository: OGCatalogRepository
) : h_2() {
    /**
     * The setter is public here, so outside code can replace or clear this reference.
     */
    var dataSource: SettingFilteredTrackDataSource? = null
    /**
     * Captured at create() time; later reassignment applies only to data sources created after it.
     */
    var params = SettingFiltedTrackParams()

    override fun create(): k_2 {
        val d = SettingFilteredTrackDataSource(
            catalogRepository,
            params
        )
        dataSource = d
        return d
    }
}
