package life.ongo.android.app.datasources.community

import j2.h_2
import j2.k_2
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityFeedDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : h_2(){

    var dataSource: CommunityFeedDataSource? = null

    override fun create(): k_2 {
        val dataSource = CommunityFeedDataSource(this.communityRepository)

        // Kept so callers can reach the newest source; each create call replaces it.
        this.dataSource = dataSource

        return dataSource
    }
}
