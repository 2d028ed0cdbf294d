/*
 * Reports a community entity with a reason, refreshes the affected list, then posts the type to
 * blockEvent.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.reportEntityBlock(
    entityId: String,
    type: CommunityEntityType,
    reason: String,
    index: Int?,
    indexEntity: Int?,
    entity: CommunityEntity?
) {
    communityRepository.reportEntity(entityId, type, reason)
    when (type) {
        CommunityEntityType.POST,
        CommunityEntityType.QUESTION -> {
            // Reported posts and questions reload only the feed; post sources are not invalidated.
            invalidateFeedSource()
        }
        CommunityEntityType.COMMENT,
        CommunityEntityType.ANSWER -> {
            // With no index, the post sources reload without setting loadingFlag; with one, the
            // Triple targets that row and passes the entity along.
            if (index == null) {
                invalidatePostSources()
            } else {
                postDetailList.postValue(Triple(index, indexEntity, entity))
            }
        }
        else -> {}
    }
    blockEvent.postValue(type)
}
