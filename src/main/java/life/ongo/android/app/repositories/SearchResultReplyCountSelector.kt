/*
 * Gives a search result's reply count as the second sort key used by SearchResultOrder.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.CommunityEntity

object SearchResultReplyCountSelector:(CommunityEntity)->Comparable<*> {
    override fun invoke(entity: CommunityEntity): Comparable<*>
    {
        return entity.communityEntityReplyCount
    }
}
