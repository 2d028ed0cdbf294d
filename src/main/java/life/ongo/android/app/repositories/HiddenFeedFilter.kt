/*
 * Predicate that is true when a feed result's id is in the given hidden id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityFeedResult

class HiddenFeedFilter(val hiddenIds: Set<String>)
    : (OGCommunityFeedResult)->Boolean
{
    override fun invoke(it: OGCommunityFeedResult): Boolean {
        return hiddenIds.contains( it.id )
    }
}
