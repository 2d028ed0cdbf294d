package life.ongo.android.app.datasources.community

import j2.h_2
import j2.k_2
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunitySearchDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : h_2() {

    /**
     * Data Source
     */
    var dataSource: CommunitySearchDataSource? = null

    /**
     * Params
     */
    var params: CommunitySearchDataSourceParams = CommunitySearchDataSourceParams()

    override fun create(): k_2 {
        // Params are read only here, so a changed query or sort order reaches only sources created
        // afterwards.
        val dataSource = CommunitySearchDataSource(this.communityRepository, this.params)

        this.dataSource = dataSource

        return dataSource
    }
}
