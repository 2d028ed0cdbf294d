/*
 * Reads and writes CheckEmailResponse as a JSON object through Moshi. fromJson walks the keys,
 * maps each known name to a field by its index in options, and skips anything else. Both booleans
 * must appear and be non-null, or an exception names the field. toJson writes them in declaration
 * order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailResponseJsonAdapter(moshi: Moshi): JsonAdapter<CheckEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isValidEmail",
      "isEmailAvailable")

  /**
   * A single Boolean adapter serves both fields. It can yield null for a JSON null, which fromJson
   * turns into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isValidEmail")

  override fun fromJson(reader: JsonReader): CheckEmailResponse {
    var isValidEmail: Boolean? = null
    var isEmailAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isValidEmail = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isValidEmail", "isValidEmail", reader)
        }
        1 -> {
          isEmailAvailable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEmailAvailable", "isEmailAvailable", reader)
        }
      }
    }
    reader.endObject()
    // The values are held as nullable Boolean while reading, so a missing key is told apart from
    // false. Absence of either key throws here.
    return CheckEmailResponse(
        isValidEmail = isValidEmail ?: throw Util.missingProperty("isValidEmail", "isValidEmail",
            reader),
        isEmailAvailable = isEmailAvailable ?: throw Util.missingProperty("isEmailAvailable",
            "isEmailAvailable", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckEmailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isValidEmail")
    booleanAdapter.toJson(writer, value.isValidEmail)
    writer.name("isEmailAvailable")
    booleanAdapter.toJson(writer, value.isEmailAvailable)
    writer.endObject()
  }

  /**
   * The capacity 40 matches the result exactly: 21 characters of prefix, 18 of type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckEmailResponse").append(')') }
}
