/*
 * Pins an entity and sets the type and boolean result on errorEvent; the feed and post sources
 * reload only on success.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.pinEntityBlock(entityId: String, type: CommunityEntityType) {
    val pinned = communityRepository.pinEntity(entityId, type)
    // Assigning value instead of postValue requires the main thread.
    errorEvent.value = Pair(type, pinned)
    if (pinned) {
        invalidateFeedSource()
        invalidatePostSources()
    }
}
