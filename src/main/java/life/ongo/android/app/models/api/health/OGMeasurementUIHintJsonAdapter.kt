/*
 * Converts OGMeasurementUIHint to and from a JSON object holding imperial and metric entries, each
 * an OGMeasurementTypeHint. One nullable adapter from Moshi serves both keys, so both unit systems
 * use the same label, factor and precision format. Reading follows the same pattern as the
 * adapters above: unknown keys are skipped and absent keys leave the property null.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementUIHintJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGMeasurementUIHint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imperial", "metric")

    /**
     * Shared by imperial and metric because both properties have the same nullable type.
     */
    private val nullableOGMeasurementTypeHintAdapter: JsonAdapter<OGMeasurementTypeHint?> =
        moshi.adapter(OGMeasurementTypeHint::class.java, emptySet(), "imperial")

    override fun toJson(writer: JsonWriter, value_: OGMeasurementUIHint?) {
        // A null UIHint is rejected; use nullSafe() where one must be written as JSON null.
        if (value_ == null) throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imperial")
        nullableOGMeasurementTypeHintAdapter.toJson(writer, value_.imperial)
        writer.name("metric")
        nullableOGMeasurementTypeHintAdapter.toJson(writer, value_.metric)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OGMeasurementUIHint {
        var imperial: OGMeasurementTypeHint? = null
        var metric: OGMeasurementTypeHint? = null
        // Because both class defaults are null, an absent key and an explicit null give the same
        // result here. The flags matter only if those defaults change.
        var imperial_set = false
        var metric_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imperial = nullableOGMeasurementTypeHintAdapter.fromJson(reader)
                    imperial_set = true
                }
                1 -> {
                    metric = nullableOGMeasurementTypeHintAdapter.fromJson(reader)
                    metric_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGMeasurementUIHint()
        if (imperial_set) {
            result.imperial = imperial
        }
        if (metric_set) {
            result.metric = metric
        }
        return result
    }

    /**
     * 41 is 21 prefix characters, 19 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OGMeasurementUIHint").append(')')
    }
}
