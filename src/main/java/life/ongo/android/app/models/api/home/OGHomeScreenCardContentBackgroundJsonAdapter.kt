/*
 * Reads and writes the card background object as JSON with Moshi. fromJson matches each key by its
 * position in a fixed options list and skips unknown keys. It assigns only properties whose key
 * actually appeared, so an absent key keeps the object's default while an explicit JSON null sets
 * null. toJson always writes both keys; whether null values are emitted or dropped follows the
 * writer's serializeNulls setting.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class OGHomeScreenCardContentBackgroundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGHomeScreenCardContentBackground>() {
    /**
     * The position of each name is its index in fromJson: "type" is 0 and "value" is 1. Reordering
     * this list changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    public override fun fromJson(reader: JsonReader): OGHomeScreenCardContentBackground {
        var type: String? = null
        var value: String? = null
        var type_Set = false
        // These flags separate "key absent" from "key present with null", which the local
        // variables alone cannot express.
        var value_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_Set = true
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    value_Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGHomeScreenCardContentBackground()
        if (type_Set) {
            result.type = type
        }
        if (value_Set) {
            result.value = value
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContentBackground?):
        Unit {
        // A null root value is rejected here; callers needing nullable output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("OGHomeScreenCardContentBackground").append(')')
    }
}
