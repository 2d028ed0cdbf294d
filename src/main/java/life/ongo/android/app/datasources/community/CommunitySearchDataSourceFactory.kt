/*
 * Builds a paging source of CommunityEntity search results from the repository and the current
 * params, and keeps the latest one in dataSource. Params are read only when the paging library
 * calls create.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.DataSource
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunitySearchDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : DataSource.Factory<Int, CommunityEntity>() {

    /**
     * Data Source
     */
    var dataSource: CommunitySearchDataSource? = null

    /**
     * Params
     */
    var params: CommunitySearchDataSourceParams = CommunitySearchDataSourceParams()

    override fun create(): DataSource<Int, CommunityEntity> {
        // Assigning new params affects only the next source built, not this one.
        val dataSource = CommunitySearchDataSource(this.communityRepository, this.params)

        this.dataSource = dataSource

        return dataSource
    }
}
