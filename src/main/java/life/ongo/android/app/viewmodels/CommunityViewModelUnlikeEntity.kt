/*
 * Removes a like through the repository, with no invalidation and no event.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.unlikeEntityBlock(entityId: String, type: CommunityEntityType) {
    communityRepository.unlikeEntity(entityId, type)
}
