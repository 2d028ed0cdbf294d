/*
 * Converts SubscriptionProcessResponse to and from JSON, where both fields are optional. While
 * reading, a bitmask records which keys appeared. If both appeared, the public constructor is
 * used. Otherwise the Kotlin default-argument constructor is looked up by reflection, cached, and
 * given the mask so that absent fields take their declared defaults.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class SubscriptionProcessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionProcessResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isValid", "serverTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "serverTime")

    /**
     * Holds the reflectively found constructor after its first lookup; it is volatile so other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionProcessResponse>? = null

    override fun fromJson(reader: JsonReader): SubscriptionProcessResponse {
        var mask: Int
        var isValid: Boolean? = null
        var serverTime: ZonedDateTime? = null

        reader.beginObject()
        // All bits start set, and each known key clears its own bit: bit 0 for isValid and bit 1
        // for serverTime, so a set bit means the field was absent.
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isValid = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field counts as present
                    // rather than defaulted.
                    mask = mask and 1.inv()
                }
                1 -> {
                    serverTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both properties were read, so no default values are needed
        if (mask == -4) {
            return SubscriptionProcessResponse(isValid, serverTime)
        } else {
            // For example, with only isValid in the input, mask is -1 and not 1, which is -2. Bit
            // 1 stays set, so the constructor uses serverTime's default. The trailing null fills
            // the marker parameter.
            val constructor = constructorRef ?: SubscriptionProcessResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, ZonedDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return constructor.newInstance(isValid, serverTime, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionProcessResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("isValid")
        nullableBooleanAdapter.toJson(writer, value.isValid)
        writer.name("serverTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.serverTime)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) { append("GeneratedJsonAdapter(SubscriptionProcessResponse)") }
    }
}
