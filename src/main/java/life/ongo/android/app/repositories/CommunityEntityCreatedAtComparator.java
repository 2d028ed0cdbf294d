/*
 * Sorts community entities by creation time, newest first.
 */
package life.ongo.android.app.repositories;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import life.ongo.android.app.models.api.community.CommunityEntity;

// Orders entities by creation time, newest first.
public final class CommunityEntityCreatedAtComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses the ascending order. compareValues ranks null below
        // any value, so entities without a timestamp end up last.
        return ComparisonsKt.compareValues(((CommunityEntity)second).getCommunityEntityObj().getCreatedAt(), ((CommunityEntity)first).getCommunityEntityObj().getCreatedAt());
    }
}
