/*
 * Deletes a community entity through the repository, refreshes whatever shows it, then posts its
 * type to deleteEvent.
 */
package life.ongo.android.app.viewmodels

import android.os.Bundle
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.deleteEntityBlock(
    entityId: String,
    type: CommunityEntityType,
    params: Bundle?,
    index: Int?,
    indexEntity: Int?
) {
    communityRepository.deleteEntity(entityId, type, params)
    when (type) {
        CommunityEntityType.POST,
        CommunityEntityType.QUESTION -> {
            invalidateFeedSource()
            invalidatePostSources()
        }
        CommunityEntityType.COMMENT,
        CommunityEntityType.ANSWER -> {
            // With no list index, the loading flag is set and all post sources reload; with an
            // index, the Triple names the row to drop and carries a null entity.
            if (index == null) {
                loadingFlag.set(true)
                invalidatePostSources()
            } else {
                postDetailList.postValue(Triple(index, indexEntity, null))
            }
        }
        else -> {}
    }
    deleteEvent.postValue(type)
}
