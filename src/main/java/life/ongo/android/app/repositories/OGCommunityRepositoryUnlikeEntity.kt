/*
 * Removes a like from a post, question, comment or answer on OGCommunityRepository through the
 * matching communityService call and reports success as a Boolean, sending no analytics event.
 */
package life.ongo.android.app.repositories

import logging.AppLogHolder.logE
import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun OGCommunityRepository.unlikeEntityBody(entityType: CommunityEntityType, entityId: String): Boolean {
    return try {
        when (entityType) {
            CommunityEntityType.POST -> {
                communityService.unlikePost(entityId)
            }

            CommunityEntityType.QUESTION -> {
                communityService.unlikeQuestion(entityId)
            }

            CommunityEntityType.COMMENT -> {
                communityService.unlikeComment(entityId)
            }

            CommunityEntityType.ANSWER -> {
                communityService.unlikeAnswer(entityId)
            }

            else -> {
                // other entity types send no request and still count as success
            }
        }
        // Reached after every branch, including types that made no request, so only an exception
        // thrown by a service call gives false.
        true
    } catch (e: Exception) {
        logE()
        false
    }
}
