/*
 * Reads and writes CommunitySearchPostResult through Moshi, mapping the JSON keys "_id", "type"
 * and "object" to objectId, type and obj. One string adapter serves both text fields, and a
 * separate adapter handles the nested post. fromJson collects the three values in one pass over
 * the object, then builds the result only when each is present; toJson writes them back in that
 * fixed key order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.community.OGCommunityPost

class CommunitySearchPostResultJsonAdapter(moshi: Moshi):
  JsonAdapter<CommunitySearchPostResult>() {

  /**
   * The order here fixes the indices that the when branches in fromJson test, so reordering these
   * names changes which field each key fills.
   */
  private val options: Options = Options.of("_id", "type", "object")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java, emptySet(), "objectId")

  private val oGCommunityPostAdapter: JsonAdapter<OGCommunityPost> =
      moshi.adapter<OGCommunityPost>(OGCommunityPost::class.java, emptySet(), "obj")

  override fun fromJson(reader: JsonReader): CommunitySearchPostResult {
    var objectId: String? = null
    var type: String? = null
    var obj: OGCommunityPost? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; unknown keys such as "score" hit -1 and are
      // skipped along with their whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> {
          objectId = stringAdapter.fromJson(reader)
          if (objectId == null) {
            throw Util.unexpectedNull("objectId", "_id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          obj = oGCommunityPostAdapter.fromJson(reader)
          if (obj == null) {
            throw Util.unexpectedNull("obj", "object", reader)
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

    // Each check names both the Kotlin property and the JSON key, so {"_id":"a","type":"t"} fails
    // here, reporting obj and object.
    if (objectId == null) {
      throw Util.missingProperty("objectId", "_id", reader)
    }

    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }

    if (obj == null) {
      throw Util.missingProperty("obj", "object", reader)
    }

    return CommunitySearchPostResult(
        objectId = objectId,
        type = type,
        obj = obj
    )
  }

  override fun toJson(writer: JsonWriter, value: CommunitySearchPostResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.objectId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("object")
    oGCommunityPostAdapter.toJson(writer, value.obj)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CommunitySearchPostResult").append(')') }
}
