/*
 * Puts activity log groups in descending date order.
 */
package life.ongo.android.app.repositories;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import life.ongo.android.app.services.retrofit.ActivityLogGroup;

// Orders groups by date, newest first.
public final class ServiceItemDateComparatorAlt implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The swapped arguments make later dates come first. Groups with no date land at the end,
        // because compareValues ranks null lowest.
        return ComparisonsKt.compareValues(((ActivityLogGroup)second).getDate(), ((ActivityLogGroup)first).getDate());
    }
}
