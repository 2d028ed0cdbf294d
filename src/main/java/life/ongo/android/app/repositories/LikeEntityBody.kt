/*
 * Likes a post, question, comment or answer through the community service and reports whether the
 * call went through. Posts, comments and answers also send an analytics event keyed by the entity
 * id; questions send none.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.local.community.CommunityEntityType
import logging.AppLogHolder
import kotlin.Pair

@Suppress("CheckResult")
suspend inline fun likeEntityBody(repository: OGCommunityRepository, entityType: CommunityEntityType, entityId: String): Boolean
{
    try
    {
        when(entityType)
        {
            CommunityEntityType.POST -> {
                // The event is sent only after the like call returns, so a call that throws sends
                // no event.
                repository.communityService.likePost(entityId)
                AnalyticsTracker.trackEvent("community-feed-like", mapOf(Pair("newsfeed_story",entityId)))
            }
            CommunityEntityType.QUESTION -> {
                repository.communityService.likeQuestion(entityId)
            }
            CommunityEntityType.COMMENT -> {
                repository.communityService.likeComment(entityId)
                AnalyticsTracker.trackEvent("community-feed-like-comment", mapOf(Pair("newsfeed_story_comment",entityId)))
            }
            CommunityEntityType.ANSWER -> {
                repository.communityService.likeAnswer(entityId)
                AnalyticsTracker.trackEvent("question-details-answer-upvoted", mapOf(Pair("answer",entityId)))
            }
            else -> {

            }
        }

        // Types outside the four handled make no call, yet still return true.
        return true
    } catch (e: Exception) {
        // Any exception from the service call or the tracker is logged and turned into false.
        AppLogHolder.e()
        return false
    }

}
