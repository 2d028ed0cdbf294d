/*
 * Builds a paging source of CommunityEntity items for post detail, handing it the repository, the
 * current params and the postUpdate callback. Callers set params and postUpdate before the paging
 * library calls create, and dataSource then points to the latest source built.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.DataSource
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityPostDetailDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : DataSource.Factory<Int, CommunityEntity>() {

    /**
     * Data Source
     */
    var dataSource: CommunityPostDetailDataSource? = null

    /**
     * Post has been updated
     */
    var postUpdate : ((OGCommunityPost) -> Unit)? = null

    /**
     * Params
     */
    var params : CommunityDetailDataSourceParams = CommunityDetailDataSourceParams()

    override fun create(): DataSource<Int, CommunityEntity> {
        // Both values are read only here, so a change made afterward reaches only the next source
        // created.
        val dataSource = CommunityPostDetailDataSource(this.communityRepository, this.params, this.postUpdate)

        this.dataSource = dataSource

        return dataSource
    }
}
