/*
 * Converts OngoWebStatus to and from a JSON object with "underMaintenance" and "alert" keys. Both
 * properties are nullable and have no declared defaults, so reading needs no mask or reflection. A
 * missing key and a JSON null both leave the property null, and the primary constructor is called
 * directly.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OngoWebStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OngoWebStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("underMaintenance", "alert")

  /**
   * javaObjectType requests the boxed Boolean, so this adapter can read and write null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "underMaintenance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alert")

  /**
   * Both keys are always written, with JSON null for null properties; a null value itself throws.
   */
  override fun toJson(writer: JsonWriter, value: OngoWebStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("underMaintenance")
    nullableBooleanAdapter.toJson(writer, value.underMaintenance)
    writer.name("alert")
    nullableStringAdapter.toJson(writer, value.alert)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OngoWebStatus {
    var underMaintenance: Boolean? = null
    var alert: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; names other than these two are skipped
        // below.
        0 -> underMaintenance = nullableBooleanAdapter.fromJson(reader)
        1 -> alert = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OngoWebStatus(
        underMaintenance = underMaintenance,
        alert = alert
    )
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OngoWebStatus").append(')') }
}
