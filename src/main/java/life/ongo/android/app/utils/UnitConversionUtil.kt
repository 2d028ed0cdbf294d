/*
 * Formats and converts distances, paces, durations and timestamps for display. The distance and
 * pace helpers read the shared mutable currentSystem, so changing it switches every later result
 * between metric and imperial. weightUnitLabel takes its system as an argument instead. Date
 * parsing and toIsoString report failures and fall back to the current time rather than throwing.
 */
package life.ongo.android.app.utils

import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import logging.AppLogHolder

object UnitConversionUtil {

    var currentSystem = UnitMeasurementSystem.Metric

    /**
     * Fallback formatter for toIsoString: a seconds-precision local date-time, then a fraction of
     * 0 to 6 digits with its decimal point, then optional zone ID or offset sections.
     */
    val DATE_TIME_FORMATTER: DateTimeFormatter =  DateTimeFormatterBuilder()
        .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
        .appendPattern("[VV][x][xx][xxx]")
        .toFormatter()

    fun formatDistance(meters: Double, short: Boolean = false): String {
        return when (currentSystem) {
            UnitMeasurementSystem.Metric -> formatMetricDistance(meters, short)
            UnitMeasurementSystem.Imperial -> formatFeetOrMiles(meters, short)
        }
    }

    fun formatMetricDistance(meters: Double, short: Boolean): String = when {
        // E.g. 1234.5 m gives "1.23 km", or "1 km" when short, and 999 m gives "999 m".
        // String.format uses the default locale, so the decimal separator follows the device.
        meters >= 1000 -> {
            val kilometers = meters * 0.001
            "${if (short) String.format("%.0f", kilometers) else String.format("%.2f", kilometers)} km"
        }
        else -> "${String.format("%.0f", meters)} m"
    }

    fun formatFeetOrMiles(meters: Double, short: Boolean): String {
        // There are 3.28084 feet per meter, and the miles factor below is 1/5280.
        val feet = meters * 3.28084
        return when {
            // From 100 feet up the result is in miles: 50 m is 164.04 ft, so "0.03 mi", or "0 mi"
            // when short.
            feet >= 100 -> {
                val miles = feet * 0.0001893939393939394
                val result = "${String.format("%.2f", miles)}"
                "${if (short) String.format("%.0f", miles) else result} mi"
            }
            else -> "${String.format("%.0f", feet)} ft"
        }
    }

    fun toDisplayDistance(value: Double): Double = when (currentSystem) {
        UnitMeasurementSystem.Metric -> value * 0.001
        UnitMeasurementSystem.Imperial -> value * 3.28084 * 0.0001893939393939394
    }

    fun distanceUnitLabel(): String = when (currentSystem) {
        UnitMeasurementSystem.Metric -> "km"
        UnitMeasurementSystem.Imperial -> "mi"
    }

    fun distanceUnitName(multiple: Boolean = true): String = when (currentSystem) {
        UnitMeasurementSystem.Metric -> if (multiple) "kilometers" else "kilometer"
        UnitMeasurementSystem.Imperial -> if (multiple) "miles" else "mile"
    }

    fun weightUnitLabel(measurementSystem: UnitMeasurementSystem): String = when (measurementSystem) {
        UnitMeasurementSystem.Metric -> "kg"
        UnitMeasurementSystem.Imperial -> "lbs"
    }

    /**
     * Inverts speed into seconds per km or mile: 5000 m in 1500 s is 3.333 m/s, times 0.001 is
     * 0.003333 km/s, inverted 300 s, shown as "05:00".
     */
    fun formatPace(distanceMeters: Double, durationSeconds: Double): String {
        if (distanceMeters <= 0 || durationSeconds <= 0) return "--"
        var speed = distanceMeters / durationSeconds
        val multiplier = when (currentSystem) {
            UnitMeasurementSystem.Metric -> 0.001
            // Speed becomes feet per second here, so the 1/5280 multiplier yields miles per
            // second.
            UnitMeasurementSystem.Imperial -> {
                speed *= 3.28084
                0.0001893939393939394
            }
        }
        // seconds per kilometer or mile
        return formatPaceMinutes(1 / (speed * multiplier))
    }

    /**
     * pace is in seconds. 3725 gives 3,725,000 ms, hours 1, minutes 62 reduced to 2, seconds 3725
     * % 60 = 5, so "1:02:05". 330 gives "05:30" with no hour part.
     */
    fun formatPaceMinutes(pace: Double): String {
        if (pace <= 0) return "--"
        val millis = pace / 0.001
        val hours = floor(2.777777777777778e-07 * millis)
        var minutes = floor(millis * 1.6666666666666667e-05)
        var prefix = ""
        if (hours > 0) {
            prefix = "" + String.format("%.0f:", hours)
            minutes %= 60
        }
        return prefix + String.format("%02.0f:%02.0f", minutes, floor(pace) % 60)
    }

    /** The same for a whole number of seconds. */
    fun formatPaceMinutes(pace: Int): String = formatPaceMinutes(pace.toDouble())

    fun formatDuration(milliseconds: Long): String {
        // Hours wrap at 24, so 25 hours shows as "1:00:00". Below one hour, every branch yields
        // the same MM:SS layout.
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds).toInt() % 60

        return when {
            hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
            minutes > 0 -> String.format("%02d:%02d", minutes, seconds)
            seconds > 0 -> String.format("00:%02d", seconds)
            else -> "00:00"
        }
    }

    fun parseDateTime(date: String): ZonedDateTime {
        try {
            try {
                // first try
                return ZonedDateTime.parse(date)
            } catch (firstE: DateTimeParseException) {
                try {
                    // second try
                    val instant = Instant.parse(date)
                    return instant.atZone(ZoneId.systemDefault())
                } catch (secondE: DateTimeParseException) {
                    // third try, with colons inserted into offsets such as +0100
                    val result = Instant.parse(date.replace(OFFSET_PATTERN) { match ->
                        val offset = match.value
                        // "+0100" becomes "+01:00" and "+010030" becomes "+01:00:30".
                        offset.substring(0, 3) + ":" + offset.substring(3, 5) +
                            (if (offset.length > 5) ":" + offset.substring(5) else "")
                    })
                    return result.atZone(ZoneId.systemDefault())
                }
            }
        } catch (e: Exception) {
            // Also catches a failure from the third parse, so a bad string yields the current
            // time.
            AppLogHolder.ErrorReporter.e()
            return ZonedDateTime.now()
        }
    }

    fun toIsoString(date: ZonedDateTime): String = try {
        // ISO_INSTANT writes UTC with a Z suffix, whatever zone date has.
        date.format(DateTimeFormatter.ISO_INSTANT)
    } catch (ex: DateTimeException) {
        date.format(DATE_TIME_FORMATTER)
    } catch (e: Exception) {
        AppLogHolder.ErrorReporter.e()
        ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT)
    }

    /**
     * Matches a plus sign followed by four or six digits, where each pair's first digit is 0 to 5.
     */
    private val OFFSET_PATTERN = Regex("""\+[0-5][0-9][0-5][0-9]([0-5][0-9])?""")
}
