package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.unlikeEntity(entityId: String, type: CommunityEntityType) {
    // As with liking, nothing is invalidated or posted after this call.
    communityRepository.unlikeEntity(entityId, type)
}
