/*
 * Moshi adapter converting Instant to and from JSON strings; each direction catches exceptions and
 * falls back to another value rather than throwing.
 */
package life.ongo.android.app.models.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import life.ongo.android.app.utils.UnitConversionUtil
import logging.AppLogHolder

class InstantAdapter {
    @FromJson
    fun fromJson(json: String): Instant {
        // Expects ISO-8601 UTC text such as 2020-01-01T10:00:00Z; anything unparsable yields the
        // current time.
        return try {
            Instant.parse(json)
        } catch (e: Exception) {
            Instant.now()
        }
    }

    @ToJson
    fun toJson(instant: Instant): String {
        return try {
            // ISO_INSTANT prints UTC with a Z suffix, so the system zone applied here does not
            // change the output.
            instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_INSTANT)
        } catch (e: DateTimeException) {
            instant.atZone(ZoneId.systemDefault()).format(UnitConversionUtil.DATE_TIME_FORMATTER)
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e()
            ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT)
        }
    }
}
