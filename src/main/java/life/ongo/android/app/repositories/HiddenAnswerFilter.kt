/*
 * Predicate that is true when an answer's objectId is in the given hidden id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityAnswer

class HiddenAnswerFilter(val hiddenIds:Set<String>)
    : (OGCommunityAnswer)->Boolean
{
    override fun invoke(it: OGCommunityAnswer)
            : Boolean {
        return hiddenIds.contains(it.objectId)
    }
}
