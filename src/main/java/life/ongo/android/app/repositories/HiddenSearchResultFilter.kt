/*
 * Predicate that is true when a search result's underlying objectId is in the hidden set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.CommunityEntity

class HiddenSearchResultFilter(val hiddenIds:Set<String>):(CommunityEntity)->Boolean {
    override fun invoke(it: CommunityEntity): Boolean
    {
        return hiddenIds.contains(it.communityEntityObj.objectId)
    }
}
