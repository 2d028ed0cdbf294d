package life.ongo.android.app.repositories;

import java.util.Comparator;

import comparisons.ValueComparisons;
import life.ongo.android.app.services.retrofit.ActivityLogGroup;

// Orders groups by date, newest first.
public final class ServiceItemDateComparatorAlt implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapped arguments, second before first, give newest first.
        return ValueComparisons.compareNullable(((ActivityLogGroup)second).getDate(), ((ActivityLogGroup)first).getDate());
    }
}
