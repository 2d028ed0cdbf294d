/*
 * Converts OGLocationDataPoint objects to and from JSON with Moshi, mapping JSON keys such as
 * "long", "ha", "va" and "_id" onto the class's properties. fromJson accepts keys in any order and
 * records in a bitmask which of the seven constructor values arrived. When all seven arrived it
 * calls the primary constructor; otherwise it uses a defaults constructor that is looked up by
 * reflection and cached in constructorRef. It then assigns the remaining mutable properties.
 * toJson writes all thirteen keys in a fixed order, and both directions pass each value to the
 * per-type adapters fetched once when this adapter is built.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * The Moshi instance is used only during construction, to look up the per-type adapters held in
 * the fields below.
 */
class OGLocationDataPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGLocationDataPoint>() {
    /**
     * The key order sets the index that selectName returns, so the when branches in fromJson
     * depend on it: 0 is "seg", 2 is "long" for lng, 7 is "_id" for objectId and 12 is "hidden".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seg", "lat", "long", "altitude", "timestamp", "ha", "va", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seg")

    /**
     * One adapter serves lat, long, altitude, ha and va.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * Used for syncTime, where a JSON null is stored instead of being rejected.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    @Volatile
    private var constructorRef: Constructor<OGLocationDataPoint>? = null

    override fun fromJson(reader: JsonReader): OGLocationDataPoint {
        // These are placeholders for the constructor parameters; an absent key's placeholder is
        // still passed, but its mask bit tells the defaults constructor to use the class default
        // instead.
        var seg_: Int? = 0
        var lat_: Double? = 0.0
        var lng_: Double? = 0.0
        var altitude_: Double? = 0.0
        var timestamp_: ZonedDateTime? = null
        var horizontalAccuracy_: Double? = 0.0
        var verticalAccuracy_: Double? = 0.0
        // If the key is absent this stays null, and the object's own value is left in place later.
        var objectId_: String? = null
        var createdAt_: ZonedDateTime? = null
        var updatedAt_: ZonedDateTime? = null
        var syncTime_: ZonedDateTime? = null
        var deleted_: Boolean? = null
        var hidden_: Boolean? = null
        // Separate flags are needed because for these three fields an explicit JSON null must
        // overwrite, while an absent key must not, and the value alone cannot tell the two apart.
        var syncTime_isSet = false
        var deleted_isSet = false
        var hidden_isSet = false
        // Starts with all bits set; each constructor key clears its own bit, from seg at 0x1 up to
        // va at 0x40, so a bit still set means that parameter was missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    seg_ = intAdapter.fromJson(reader)
                    // A JSON null for a required field fails with both the property name and the
                    // JSON name instead of storing null.
                    if (seg_ == null) {
                        throw Util.unexpectedNull("seg", "seg", reader)
                    }

                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    lat_ = doubleAdapter.fromJson(reader)
                    if (lat_ == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }

                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    lng_ = doubleAdapter.fromJson(reader)
                    if (lng_ == null) {
                        throw Util.unexpectedNull("lng", "long", reader)
                    }

                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    altitude_ = doubleAdapter.fromJson(reader)
                    if (altitude_ == null) {
                        throw Util.unexpectedNull("altitude", "altitude", reader)
                    }

                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    timestamp_ = zonedDateTimeAdapter.fromJson(reader)
                    if (timestamp_ == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }

                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    horizontalAccuracy_ = doubleAdapter.fromJson(reader)
                    if (horizontalAccuracy_ == null) {
                        throw Util.unexpectedNull("ha", "ha", reader)
                    }

                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    verticalAccuracy_ = doubleAdapter.fromJson(reader)
                    if (verticalAccuracy_ == null) {
                        throw Util.unexpectedNull("va", "va", reader)
                    }

                    mask0 = mask0 and 0x0000040.inv()
                }
                // _id, createdAt and updatedAt clear no mask bit because they are not constructor
                // parameters; they are assigned after construction.
                7 -> {
                    objectId_ = stringAdapter.fromJson(reader)
                    if (objectId_ == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }

                }
                8 -> {
                    createdAt_ = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt_ == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }

                }
                9 -> {
                    updatedAt_ = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt_ == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }

                }
                // Null is accepted here and still counts as set.
                10 -> {
                    syncTime_ = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_isSet = true
                }
                11 -> {
                    deleted_ = nullableBooleanAdapter.fromJson(reader)
                    deleted_isSet = true
                }
                12 -> {
                    hidden_ = nullableBooleanAdapter.fromJson(reader)
                    hidden_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed because selectName does not consume an unmatched name,
                    // so the name and then its value must be passed over before the loop
                    // continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All constructor parameters present: call the primary constructor directly,
        // otherwise go through the synthetic defaults constructor.
        val result: OGLocationDataPoint = if (mask0 == 0xffffff80.toInt()) {
            // Reached only when mask0 equals 0xffffff80, which is -1 with the low seven bits
            // cleared, so every value cast here was read from JSON.
            OGLocationDataPoint(seg_ as Int, lat_ as Double, lng_ as Double, altitude_ as Double, timestamp_ as ZonedDateTime, horizontalAccuracy_ as Double, verticalAccuracy_ as Double)
        } else {
            val localConstructor: Constructor<OGLocationDataPoint> = this.constructorRef
                ?: OGLocationDataPoint::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, ZonedDateTime::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON missing only "ha" leaves bit 0x20 set, giving 0xffffffa0, so the 0.0
            // placeholder is ignored and the class default for ha is used; the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(seg_, lat_, lng_, altitude_, timestamp_, horizontalAccuracy_, verticalAccuracy_,
                    mask0, null)
        }
        // The elvis operator keeps the value the new object already holds when the key was absent.
        result.objectId = objectId_ ?: result.objectId
        result.createdAt = createdAt_ ?: result.createdAt
        result.updatedAt = updatedAt_ ?: result.updatedAt
        // This runs whenever the key appeared, even with a null value, so an explicit null clears
        // the field.
        if (syncTime_isSet) {
            result.syncTime = syncTime_
        }
        if (deleted_isSet) {
            result.deleted = deleted_
        }
        if (hidden_isSet) {
            result.hidden = hidden_
        }
        return result
    }

    /**
     * Writes every key on each call, under the same names fromJson reads, so output can be read
     * back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: OGLocationDataPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seg")
        intAdapter.toJson(writer, value_.seg)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        // lng is written as "long", which matches options index 2.
        writer.name("long")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("altitude")
        doubleAdapter.toJson(writer, value_.altitude)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("ha")
        doubleAdapter.toJson(writer, value_.ha)
        writer.name("va")
        doubleAdapter.toJson(writer, value_.va)
        // objectId is written as "_id".
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("syncTime")
        // The nullable adapters let a null syncTime, deleted or hidden reach the writer instead of
        // failing.
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }

    /**
     * Returns the same fixed label on every call; the 41 only presizes the builder.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("OGLocationDataPoint").append(')')
        }
}
