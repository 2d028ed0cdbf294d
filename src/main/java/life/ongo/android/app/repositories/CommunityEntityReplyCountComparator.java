/*
 * Sorts community entities so that the most replied-to come first.
 */
package life.ongo.android.app.repositories;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import life.ongo.android.app.models.api.community.CommunityEntity;

// Orders entities by reply count, highest first.
public final class CommunityEntityReplyCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to reverse the order. For counts 3 and 7 the result is
        // positive, so the entity with 7 sorts ahead.
        return ComparisonsKt.compareValues(((CommunityEntity)second).getCommunityEntityReplyCount(), ((CommunityEntity)first).getCommunityEntityReplyCount());
    }
}
