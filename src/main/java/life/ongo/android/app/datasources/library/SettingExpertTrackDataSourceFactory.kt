package life.ongo.android.app.datasources.library

import j2.h_2
import j2.k_2
import life.ongo.android.app.datasources.settings.SettingExpertTrackDataSource
import life.ongo.android.app.repositories.OGCatalogRepository

class SettingExpertTrackDataSourceFactory(
    private val catalogRepository: OGCatalogRepository
) : h_2() {
    var dataSource: SettingExpertTrackDataSource? = null
        private set

    override fun create(): k_2 {
        val d = SettingExpertTrackDataSource(catalogRepository)
        // Holds only the most recent instance; the private setter means only create() replaces it.
        dataSource = d
        return d
    }
}
