package dates

import android.text.format.DateUtils
import java.time.ZonedDateTime

/**
 * Shows when something happened relative to now, as the community and profile lists do:
 * "5 minutes ago", "Yesterday", and a plain date once it is more than a week old.
 */
object DateFormatter {
    fun format(date: ZonedDateTime): String =
        DateUtils.getRelativeTimeSpanString(
            date.toInstant().toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()

    /** The same, under the name the profile timeline calls it by. */
    fun formatDate(date: ZonedDateTime): String = format(date)
}
