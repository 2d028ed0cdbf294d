/*
 * Gives the post detail factory new params for postId, invalidates its current data source if one
 * exists, then signals a POST refresh.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.datasources.community.CommunityDetailDataSourceParams
import life.ongo.android.app.models.local.community.CommunityEntityType

fun CommunityViewModel.loadPostBlock(postId: String) {
    postDetailDataSourceFactory.params = CommunityDetailDataSourceParams(postId)
    postDetailDataSourceFactory.dataSource?.invalidate()
    feedRefresh.postValue(CommunityEntityType.POST)
}
