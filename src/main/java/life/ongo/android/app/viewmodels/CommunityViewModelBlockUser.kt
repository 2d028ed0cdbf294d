/*
 * Blocks the user by objectId, invalidates the feed and post sources so they reload, then posts
 * the user and type to shareEvent.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.blockUserBlock(user: OGUser, type: CommunityEntityType) {
    communityRepository.blockUser(user.objectId)
    invalidateFeedSource()
    invalidatePostSources()
    shareEvent.postValue(Pair(user, type))
}
