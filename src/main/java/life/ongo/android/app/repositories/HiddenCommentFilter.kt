/*
 * Predicate that is true when a comment's objectId is in the given hidden id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityComment

class HiddenCommentFilter(val hiddenIds:Set<String>)
    : (OGCommunityComment)->Boolean
{
    override fun invoke(it: OGCommunityComment)
            : Boolean {
        return hiddenIds.contains(it.objectId)
    }

}
