/*
 * Sends an edit for a community entity to the repository, then refreshes what shows it, posting no
 * completion event.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.editEntityBlock(
    entityId: String,
    type: CommunityEntityType,
    body: Any,
    index: Int?,
    indexEntity: Int?,
    entity: CommunityEntity?
) {
    communityRepository.editEntity(entityId, type, body)
    when (type) {
        CommunityEntityType.POST,
        CommunityEntityType.QUESTION -> {
            invalidateFeedSource()
            invalidatePostSources()
        }
        CommunityEntityType.COMMENT,
        CommunityEntityType.ANSWER -> {
            if (index == null) {
                loadingFlag.set(true)
                invalidatePostSources()
            } else {
                // The Triple carries the edited entity, so observers can replace the item at index
                // in place instead of reloading.
                postDetailList.postValue(Triple(index, indexEntity, entity))
            }
        }
        else -> {}
    }
}
