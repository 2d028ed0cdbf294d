/*
 * Converts OGResourceFileMobileMetaData to and from a JSON object with "width" and "height" keys,
 * using one nullable Long adapter for both. fromJson records which keys it meets and copies only
 * those onto a new instance. toJson always writes both names.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OGResourceFileMobileMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGResourceFileMobileMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * The boxed Long type makes JSON null read as null. This one adapter also reads and writes
   * height, even though it was fetched under the name "width".
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "width")

  public override fun fromJson(reader: JsonReader): OGResourceFileMobileMetaData {
    var width: Long? = null
    var height: Long? = null
    var widthSet = false
    var heightSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          width = nullableLongAdapter.fromJson(reader)
          widthSet = true
        }
        1 -> {
          height = nullableLongAdapter.fromJson(reader)
          heightSet = true
        }
      }
    }
    reader.endObject()
    val result = OGResourceFileMobileMetaData()
    // Both fields start as null, so an absent key and an explicit null both end as null; {"width":
    // 1920} sets only width to 1920.
    if (widthSet) {
      result.width = width
    }
    if (heightSet) {
      result.height = height
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: OGResourceFileMobileMetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableLongAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableLongAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * Capacity 50 matches the 21-character prefix, the 28-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OGResourceFileMobileMetaData").append(')')
    }
}
