/*
 * Pins a post or question on OGCommunityRepository through communityService, recording an
 * analytics event first, and reports the outcome as a Boolean; any exception from tracking or the
 * service call is logged and turns into false.
 */
package life.ongo.android.app.repositories

import logging.AppLogHolder.logE
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun OGCommunityRepository.pinEntityBody(type: CommunityEntityType, entityId: String): Boolean {
    return try {
        when (type) {
            CommunityEntityType.POST -> {
                // Both branches send the same event name, so only the "type" value tells a post
                // from a question.
                AnalyticsTracker.trackEvent("community-feed-pin-post", mapOf("type" to "post"))
                communityService.pinPost(entityId)
            }

            CommunityEntityType.QUESTION -> {
                AnalyticsTracker.trackEvent("community-feed-pin-post", mapOf("type" to "question"))
                communityService.pinQuestion(entityId)
            }

            else -> {
                // Returning here leaves the function directly, skipping the trailing true, so
                // other types fail without any event or request.
                return false
            }
        }
        true
    } catch (e: Exception) {
        logE()
        false
    }
}
