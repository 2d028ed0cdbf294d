/*
 * Converts MacroCalculatorResponse to and from a JSON object with one "url" key. Both directions
 * hand the string itself to a nullable String adapter, taken from Moshi when this adapter is
 * built. While reading, a bit mask records which constructor parameters were seen. The mask then
 * decides between the plain constructor and Kotlin's default-argument constructor, which is looked
 * up by reflection once and cached.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MacroCalculatorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MacroCalculatorResponse>() {
  /**
   * selectName returns 0 for "url"; any other name returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<MacroCalculatorResponse>? = null

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() allows
   * null.
   */
  override fun toJson(writer: JsonWriter, value: MacroCalculatorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MacroCalculatorResponse {
    var localConstructorRef = constructorRef
    var url: String? = null
    // Every bit starts set, and clearing bit 0 marks url as supplied, so an explicit JSON null
    // still counts as supplied while an absent key keeps the bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means url was read. Input {} leaves the mask at -1, so the mask is passed on and
    // the constructor applies url's declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      return MacroCalculatorResponse(
        url = url
      )
    } else {
      if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructorRef =
            MacroCalculatorResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Caching in the volatile field lets later reads skip the reflective lookup; concurrent
        // first reads may each look it up, yielding the same constructor.
        this.constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(
        url,
        mask0,
        null)
    }
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MacroCalculatorResponse").append(')') }
}
