/*
 * Converts UserInputOption to and from JSON with Moshi. Reading matches each key against a fixed
 * name table by index, keeps the values in local nullable variables, and builds the object only
 * after the JSON object closes. Writing emits the four keys in one fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInputOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInputOption>() {
  /**
   * selectName returns indexes 0 to 3 in this order, so reordering these names changes which
   * branch in fromJson handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "variable",
      "stringValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Used for variable and stringValue, which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variable")

  override fun toString(): String = "GeneratedJsonAdapter(UserInputOption)"

  override fun fromJson(reader: JsonReader): UserInputOption {
    var objectId: String? = null
    var title: String? = null
    var variable: String? = null
    var stringValue: String? = null
    reader.beginObject()
    // Keys may come in any order; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for _id or title fails at once, naming both the property and the JSON key.
        0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> variable = nullableStringAdapter.fromJson(reader)
        3 -> stringValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are caught only here, after the whole object is read; e.g.
    // {"title":"A"} throws a missing-property error for objectId under _id.
    return UserInputOption(
        objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        variable = variable,
        stringValue = stringValue
        )
  }

  override fun toJson(writer: JsonWriter, value_: UserInputOption?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("variable")
    nullableStringAdapter.toJson(writer, value_.variable)
    writer.name("stringValue")
    nullableStringAdapter.toJson(writer, value_.stringValue)
    writer.endObject()
  }
}
