/*
 * Gives the creation time of a search result's underlying object as the last SearchResultOrder
 * key.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.CommunityEntity

object SearchResultCreatedAtSelector:(CommunityEntity)->Comparable<*> {
    override fun invoke(entity: CommunityEntity): Comparable<*>
    {
        return entity.communityEntityObj.createdAt
    }
}
