/*
 * Builds a paging source of CommunityEntity items for question detail from the repository, the
 * current params and the questionUpdate callback. Set params and questionUpdate before the paging
 * library calls create; dataSource then refers to the most recently built source.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.DataSource
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunityQuestionDetailDataSourceFactory(
        private val communityRepository: OGCommunityRepository
) : DataSource.Factory<Int, CommunityEntity>() {

    /**
     * Data Source
     */
    var dataSource: CommunityQuestionDetailDataSource? = null

    /**
     * Question has been updated
     */
    var questionUpdate: ((OGCommunityQuestion) -> Unit)? = null

    /**
     * Params
     */
    var params: CommunityDetailDataSourceParams = CommunityDetailDataSourceParams()

    override fun create(): DataSource<Int, CommunityEntity> {
        // Values are read only at this point, so later edits take effect only on the next create.
        val dataSource = CommunityQuestionDetailDataSource(this.communityRepository, this.params, this.questionUpdate)

        this.dataSource = dataSource

        return dataSource
    }
}
