/*
 * Likes an entity through the repository, with no invalidation and no event.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.likeEntityBlock(entityId: String, type: CommunityEntityType) {
    communityRepository.likeEntity(entityId, type)
}
