/*
 * Creates the timeline data source for the paging library and keeps the newest one in dataSource,
 * so callers can reach the live source.
 */
package life.ongo.android.app.datasources.profile

import androidx.paging.DataSource

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.repositories.OGProfileRepository

class ProfileTimelineDataSourceFactory(private val profileRepository: OGProfileRepository) :
    DataSource.Factory<Int, OGProfileTimelineItem>() {

    var dataSource: ProfileTimelineDataSource? = null

    /**
     * Read at each create call, so a change applies only to sources built afterwards.
     */
    var userId : String = OGUser.currentUserId ?: ""

    override fun create(): DataSource<Int, OGProfileTimelineItem> {
        dataSource = ProfileTimelineDataSource(profileRepository, userId)
        return dataSource!!
    }
}
