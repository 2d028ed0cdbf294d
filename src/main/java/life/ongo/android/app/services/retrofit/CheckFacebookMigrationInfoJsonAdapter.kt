/*
 * Converts between JSON objects holding one boolean key and CheckFacebookMigrationInfo values for
 * Moshi. Reading walks the object once, keeps the last value seen for that key, skips every other
 * key, and checks that the key appeared only after the object is closed; writing emits the same
 * single key through the boolean adapter.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckFacebookMigrationInfoJsonAdapter(moshi: Moshi):
  JsonAdapter<CheckFacebookMigrationInfo>() {

  private val options: Options = Options.of("needsFacebookMigration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
    Boolean::class.java, emptySet(),
    "needsFacebookMigration")

  override fun fromJson(reader: JsonReader): CheckFacebookMigrationInfo {
    var needsFacebookMigration: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0 means needsFacebookMigration and -1
      // any other name; for {"needsFacebookMigration":true,"x":1} the first key sets true and "x"
      // is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          needsFacebookMigration = booleanAdapter.fromJson(reader)
          if (needsFacebookMigration == null) {
            throw Util.unexpectedNull("needsFacebookMigration",
                "needsFacebookMigration", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This check runs after endObject, so an empty object {} is consumed fully before
    // missingProperty is thrown.
    if (needsFacebookMigration == null) {
      throw Util.missingProperty("needsFacebookMigration",
          "needsFacebookMigration", reader)
    }

    return CheckFacebookMigrationInfo(
        needsFacebookMigration = needsFacebookMigration
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckFacebookMigrationInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("needsFacebookMigration")
    booleanAdapter.toJson(writer, value.needsFacebookMigration)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CheckFacebookMigrationInfo").append(')') }
}
