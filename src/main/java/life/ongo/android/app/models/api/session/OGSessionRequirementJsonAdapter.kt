/*
 * Converts OGSessionRequirement to and from a JSON object with the keys type and description,
 * passing each value through one nullable String adapter taken from Moshi. Writing always emits
 * both keys, even when a value is null. Reading collects values into locals, then copies into a
 * new instance only the keys that appeared.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OGSessionRequirementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGSessionRequirement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toJson(writer: JsonWriter, value: OGSessionRequirement?) {
    if (value == null) {
      // A null top-level object is rejected, but the values of its fields may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OGSessionRequirement {
    var type: String? = null
    var description: String? = null
    var type_set: Boolean = false
    var description_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for type, 1 for description), or -1 for
      // any other key.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_set = true
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          description_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OGSessionRequirement().apply {
      // The set flags leave absent keys at their defaults, while an explicit JSON null still
      // assigns null.
      if (type_set) {
        this.type = type
      }
      if (description_set) {
        this.description = description
      }
    }
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OGSessionRequirement").append(')')
    }
}
