/*
 * Converts OGActivityMetric to and from JSON objects with Moshi, handing each field to a per-type
 * adapter built once in the constructor. Reading accepts keys in any order, skips unknown keys,
 * and records in a bit mask whether "defaultValue" appeared. If it did, the public constructor is
 * called directly; otherwise a constructor that takes the mask is found by reflection, cached, and
 * lets the class fill in its own default.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class OGActivityMetricJsonAdapter(moshi: Moshi) : JsonAdapter<OGActivityMetric>() {

  private val options: JsonReader.Options = JsonReader.Options.of("enabled" ,
      "type" ,
      "defaultValue")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "defaultValue")

  @Volatile
  private var constructorRef: Constructor<OGActivityMetric>? = null

  override fun toString(): String = buildString (38) {
      append("GeneratedJsonAdapter").append('(').append("OGActivityMetric").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: OGActivityMetric?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("defaultValue")
    nullableIntAdapter.toJson(writer, value_.defaultValue)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OGActivityMetric {
    var enabled: Boolean? = null
    var type: String? = null
    var defaultValue: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field fails here, while a key that never appears
          // fails later with missingProperty.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled" ,
              "enabled" , reader)
        }

        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type" , "type" ,
              reader)
        }

        2 -> {
          // Clears bit 2 (the third parameter): -1 and 0xfffffffb gives -5. An explicit null still
          // clears it, so null is passed rather than the declared default.
          defaultValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // stray value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when "defaultValue" was read; enabled and type are still checked for absence
    // below.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with reified types are present.
      return OGActivityMetric(
          enabled = enabled ?: throw Util.missingProperty("enabled" , "enabled" , reader) ,
          type = type ?: throw Util.missingProperty("type" , "type" , reader) ,
          defaultValue = defaultValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<OGActivityMetric> = this.constructorRef ?: OGActivityMetric::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with their declared defaults.
      return localConstructor.newInstance(
          enabled ?: throw Util.missingProperty("enabled" , "enabled" , reader) ,
          type ?: throw Util.missingProperty("type" , "type" , reader) ,
          defaultValue,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }
}
