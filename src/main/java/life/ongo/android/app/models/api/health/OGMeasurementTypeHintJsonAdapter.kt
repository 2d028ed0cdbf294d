/*
 * Converts OGMeasurementTypeHint objects to and from JSON objects with the keys label, factor and
 * precision. Each value goes through a nullable adapter obtained from Moshi. Writing emits all
 * three keys in a fixed order. Reading accepts keys in any order, skips unknown ones, and copies
 * onto a fresh instance only the fields that appeared.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementTypeHintJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGMeasurementTypeHint>() {
    /**
     * The position of each name is the index selectName returns, so it must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "factor", "precision")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "factor")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "precision")

    override fun toJson(writer: JsonWriter, value_: OGMeasurementTypeHint?) {
        // A null hint is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("factor")
        nullableDoubleAdapter.toJson(writer, value_.factor)
        writer.name("precision")
        nullableIntAdapter.toJson(writer, value_.precision)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OGMeasurementTypeHint {
        var label: String? = null
        var factor: Double? = null
        var precision: Int? = null
        // These flags separate an absent key from an explicit null. An absent key leaves the
        // constructor's default in place, while "factor": null assigns null.
        var label_set = false
        var factor_set = false
        var precision_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options without consuming it, which is why
            // that branch skips the name and then its value. If a key repeats, the later value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    label_set = true
                }
                1 -> {
                    factor = nullableDoubleAdapter.fromJson(reader)
                    factor_set = true
                }
                2 -> {
                    precision = nullableIntAdapter.fromJson(reader)
                    precision_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGMeasurementTypeHint()
        if (label_set) {
            result.label = label
        }
        if (factor_set) {
            result.factor = factor
        }
        if (precision_set) {
            result.precision = precision
        }
        return result
    }

    /**
     * Capacity 43 is the exact output length: 21 characters of prefix, 21 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OGMeasurementTypeHint")
        append(')')
    }
}
