/*
 * Builds a feed data source, keyed by Int, each time the paging library calls create.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.DataSource
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityFeedDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : DataSource.Factory<Int, OGCommunityFeedResult>(){

    var dataSource: CommunityFeedDataSource? = null

    override fun create(): DataSource<Int, OGCommunityFeedResult> {
        val dataSource = CommunityFeedDataSource(this.communityRepository)

        // Only the newest source is kept, so callers holding this factory always reach the current
        // one, not one already replaced.
        this.dataSource = dataSource

        return dataSource
    }
}
