package dates

import android.text.format.DateUtils
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

/**
 * Shows when something happened relative to now, as the community and profile lists do:
 * "5 minutes ago", "Yesterday", and a plain date once it is more than a week old; formatDate
 * names a day.
 */
object DateFormatter {
    fun format(date: ZonedDateTime): String =
        DateUtils.getRelativeTimeSpanString(
            date.toInstant().toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()

    /**
     * A day, as the profile timeline's day headers name it: "Today", "Yesterday", else its date
     * ("Monday, March 2, 2026").
     */
    fun formatDate(date: ZonedDateTime): String {
        val days = ChronoUnit.DAYS.between(date.toLocalDate(), LocalDate.now(date.zone))
        if (days == 0L || days == 1L) {
            return DateUtils.getRelativeTimeSpanString(
                date.toInstant().toEpochMilli(),
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS
            ).toString()
        }
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
    }
}
