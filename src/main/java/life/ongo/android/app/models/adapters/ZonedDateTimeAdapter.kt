package life.ongo.android.app.models.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import life.ongo.android.app.utils.UnitConversionUtil

/**
 * Both directions delegate to UnitConversionUtil, keeping this adapter's date format in one place.
 */
class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(zonedDateTime: String): ZonedDateTime {
        return UnitConversionUtil.parseDateTime(zonedDateTime)
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        return UnitConversionUtil.toIsoString(zonedDateTime)
    }
}
