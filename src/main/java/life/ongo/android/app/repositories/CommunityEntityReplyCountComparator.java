package life.ongo.android.app.repositories;

import java.util.Comparator;

import comparisons.ValueComparisons;
import life.ongo.android.app.models.api.community.CommunityEntity;

// Orders entities by reply count, highest first.
public final class CommunityEntityReplyCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses the order. Null counts are left to compareNullable.
        return ValueComparisons.compareNullable(((CommunityEntity)second).getCommunityEntityReplyCount(), ((CommunityEntity)first).getCommunityEntityReplyCount());
    }
}
