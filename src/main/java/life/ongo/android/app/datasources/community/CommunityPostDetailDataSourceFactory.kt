package life.ongo.android.app.datasources.community

import j2.h_2
import j2.k_2
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityPostDetailDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : h_2() {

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

    override fun create(): k_2 {
        // Params and postUpdate are read at create time, so set them first; later reassignment
        // reaches only sources created afterwards.
        val dataSource = CommunityPostDetailDataSource(this.communityRepository, this.params, this.postUpdate)

        this.dataSource = dataSource

        return dataSource
    }
}
