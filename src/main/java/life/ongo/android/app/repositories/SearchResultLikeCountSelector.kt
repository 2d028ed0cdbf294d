/*
 * Gives a search result's like count as the first sort key used by SearchResultOrder.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.CommunityEntity

object SearchResultLikeCountSelector:(CommunityEntity)->Comparable<*> {
    override fun invoke(entity: CommunityEntity): Comparable<*>
    {
        return entity.communityEntityLikeCount
    }
}
