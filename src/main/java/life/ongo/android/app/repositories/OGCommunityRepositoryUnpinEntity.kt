/*
 * Unpins a post or question on OGCommunityRepository, tracking an analytics event before the
 * matching communityService call, and returns true once that call finishes without throwing; a
 * caught exception is logged and gives false.
 */
package life.ongo.android.app.repositories

import logging.AppLogHolder.logE
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun OGCommunityRepository.unpinEntityBody(type: CommunityEntityType, entityId: String): Boolean {
    return try {
        when (type) {
            CommunityEntityType.POST -> {
                // The event name is shared by both branches; the "type" value marks post or
                // question.
                AnalyticsTracker.trackEvent("community-feed-unpin-post", mapOf("type" to "post"))
                communityService.unpinPost(entityId)
            }

            CommunityEntityType.QUESTION -> {
                AnalyticsTracker.trackEvent("community-feed-unpin-post", mapOf("type" to "question"))
                communityService.unpinQuestion(entityId)
            }

            else -> {
                // Unsupported types return false with no event or request, unlike the unlike path,
                // where they count as success.
                return false
            }
        }
        true
    } catch (e: Exception) {
        logE()
        false
    }
}
