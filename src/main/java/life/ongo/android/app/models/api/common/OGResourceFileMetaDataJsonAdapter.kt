/*
 * Reads and writes OGResourceFileMetaData as a JSON object with the optional keys "mobile" and
 * "download". Each nested value goes to its own adapter, taken from the Moshi instance at
 * construction. fromJson walks the object key by key, keeps what it finds in locals, then builds
 * the result once the object is closed. toJson writes both keys in a fixed order.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OGResourceFileMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGResourceFileMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "download")

  private val nullableOGResourceFileMobileMetaDataAdapter:
      JsonAdapter<OGResourceFileMobileMetaData?> =
      moshi.adapter(OGResourceFileMobileMetaData::class.java, emptySet(), "mobile")

  private val nullableOGResourceFileDownloadMetaDataAdapter:
      JsonAdapter<OGResourceFileDownloadMetaData?> =
      moshi.adapter(OGResourceFileDownloadMetaData::class.java, emptySet(), "download")

  public override fun fromJson(reader: JsonReader): OGResourceFileMetaData {
    var mobile: OGResourceFileMobileMetaData? = null
    var download: OGResourceFileDownloadMetaData? = null
    var mobileSet = false
    var downloadSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key not in options, so both the name and its whole value,
          // nested objects included, must be skipped to keep the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mobile = nullableOGResourceFileMobileMetaDataAdapter.fromJson(reader)
          mobileSet = true
        }
        1 -> {
          download = nullableOGResourceFileDownloadMetaDataAdapter.fromJson(reader)
          downloadSet = true
        }
      }
    }
    reader.endObject()
    val result = OGResourceFileMetaData()
    // A key that never appeared leaves the constructor default in place, while an explicit JSON
    // null is assigned; a repeated key keeps its last value.
    if (mobileSet) {
      result.mobile = mobile
    }
    if (downloadSet) {
      result.download = download
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: OGResourceFileMetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    nullableOGResourceFileMobileMetaDataAdapter.toJson(writer, value_.mobile)
    writer.name("download")
    nullableOGResourceFileDownloadMetaDataAdapter.toJson(writer, value_.download)
    writer.endObject()
  }

  /**
   * Capacity 44 is exactly the 21 characters of the prefix, the 22 of the type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OGResourceFileMetaData").append(')')
    }
}
