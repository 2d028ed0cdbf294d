/*
 * Unpins an entity and sets the type and boolean result on navigationEvent with value, which needs
 * the main thread; sources reload only on success.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.unpinEntityBlock(entityId: String, type: CommunityEntityType) {
    val unpinned = communityRepository.unpinEntity(entityId, type)
    navigationEvent.value = Pair(type, unpinned)
    if (unpinned) {
        invalidateFeedSource()
        invalidatePostSources()
    }
}
