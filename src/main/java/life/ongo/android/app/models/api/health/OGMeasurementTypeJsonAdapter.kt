/*
 * Converts OGMeasurementType records to and from JSON objects with eight keys: six strings, a
 * nested uiHints object and an active flag. All six string keys share one nullable String adapter.
 * uiHints is handed to the adapter Moshi supplies for OGMeasurementUIHint, which in turn reads its
 * imperial and metric hints. fromJson first collects values and presence flags, then builds an
 * instance with the no-arg constructor and assigns only what was present.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGMeasurementType>() {
    /**
     * Position in this list is the index selectName returns, so the order must match branches 0 to
     * 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectId",
        "name", "identifier", "unitClass", "internalUnits", "uiType", "uiHints",
        "active")

    /**
     * One instance serves objectId, name, identifier, unitClass, internalUnits and uiType, since
     * all six are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableOGMeasurementUIHintAdapter: JsonAdapter<OGMeasurementUIHint?> =
        moshi.adapter(OGMeasurementUIHint::class.java, emptySet(), "uiHints")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun toJson(writer: JsonWriter, value_: OGMeasurementType?) {
        // Null input fails fast; wrap this adapter with nullSafe() where a missing
        // OGMeasurementType must be written as JSON null.
        if (value_ == null) throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written in the same order as options. A null property becomes JSON null,
        // which the writer may drop depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("unitClass")
        nullableStringAdapter.toJson(writer, value_.unitClass)
        writer.name("internalUnits")
        nullableStringAdapter.toJson(writer, value_.internalUnits)
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value_.uiType)
        writer.name("uiHints")
        nullableOGMeasurementUIHintAdapter.toJson(writer, value_.uiHints)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OGMeasurementType {
        var objectId: String? = null
        var name: String? = null
        var identifier: String? = null
        var unitClass: String? = null
        var internalUnits: String? = null
        var uiType: String? = null
        var uiHints: OGMeasurementUIHint? = null
        var active: Boolean? = null
        // A key absent from the input leaves that property at the constructor's default, while a
        // key present with null assigns null. For example, {"name":"Weight","active":null} sets
        // only name and active, and active becomes null.
        var objectId_set = false
        var name_set = false
        var identifier_set = false
        var unitClass_set = false
        var internalUnits_set = false
        var uiType_set = false
        var uiHints_set = false
        var active_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options come back as -1 and are not consumed, so that branch skips the
            // name and then its value. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    objectId = nullableStringAdapter.fromJson(reader)
                    objectId_set = true
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                2 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    identifier_set = true
                }
                3 -> {
                    unitClass = nullableStringAdapter.fromJson(reader)
                    unitClass_set = true
                }
                4 -> {
                    internalUnits = nullableStringAdapter.fromJson(reader)
                    internalUnits_set = true
                }
                5 -> {
                    uiType = nullableStringAdapter.fromJson(reader)
                    uiType_set = true
                }
                6 -> {
                    uiHints = nullableOGMeasurementUIHintAdapter.fromJson(reader)
                    uiHints_set = true
                }
                7 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    active_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are assigned only after endObject succeeds, so malformed or truncated input
        // throws before any instance is returned.
        val result = OGMeasurementType()
        if (objectId_set) {
            result.objectId = objectId
        }
        if (name_set) {
            result.name = name
        }
        if (identifier_set) {
            result.identifier = identifier
        }
        if (unitClass_set) {
            result.unitClass = unitClass
        }
        if (internalUnits_set) {
            result.internalUnits = internalUnits
        }
        if (uiType_set) {
            result.uiType = uiType
        }
        if (uiHints_set) {
            result.uiHints = uiHints
        }
        if (active_set) {
            result.active = active
        }
        return result
    }

    /**
     * 39 is 21 characters for the prefix, 17 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OGMeasurementType").append(')')
    }
}
