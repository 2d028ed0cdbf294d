/*
 * Fetches a share URL and posts it to pendingAction, or null if none came back; POST uses the post
 * lookup, and any other type, null included, uses the question one.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.local.community.CommunityEntityType

suspend fun CommunityViewModel.getShareUrlBlock(type: CommunityEntityType?, entityId: String?) {
    val share = if (type == CommunityEntityType.POST) {
        communityRepository.getPostShareUrl(entityId)
    } else {
        communityRepository.getQuestionShareUrl(entityId)
    }
    pendingAction.postValue(share?.url)
}
