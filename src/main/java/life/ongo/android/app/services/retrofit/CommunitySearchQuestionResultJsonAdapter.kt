/*
 * Converts CommunitySearchQuestionResult to and from JSON for Moshi, with "_id" and "object"
 * standing for objectId and obj and "type" unchanged. fromJson reads the object once into three
 * nullable locals, rejects an explicit null as soon as it is read, and rejects an absent key only
 * after endObject; toJson writes the three keys in a fixed order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.community.OGCommunityQuestion

class CommunitySearchQuestionResultJsonAdapter(moshi: Moshi):
  JsonAdapter<CommunitySearchQuestionResult>() {

  private val options: Options = Options.of("_id", "type", "object")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java, emptySet(), "objectId")

  /**
   * The nested question is decoded by whatever adapter the supplied Moshi returns for
   * OGCommunityQuestion.
   */
  private val oGCommunityQuestionAdapter: JsonAdapter<OGCommunityQuestion> =
      moshi.adapter<OGCommunityQuestion>(OGCommunityQuestion::class.java, emptySet(),
      "obj")

  override fun fromJson(reader: JsonReader): CommunitySearchQuestionResult {
    var objectId: String? = null
    var type: String? = null
    var obj: OGCommunityQuestion? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow options: 0 is "_id", 1 is "type", 2 is "object" and -1 is any other name. A
      // later duplicate of a known key replaces the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          objectId = stringAdapter.fromJson(reader)
          // For {"_id":null} this throws at once, naming property objectId and JSON key _id,
          // without reading the rest of the object.
          if (objectId == null) {
            throw Util.unexpectedNull("objectId",
                "_id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type",
                "type", reader)
          }
        }
        2 -> {
          obj = oGCommunityQuestionAdapter.fromJson(reader)
          if (obj == null) {
            throw Util.unexpectedNull("obj",
                "object", reader)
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

    // The missing-key checks run in field order, so an object lacking both _id and object reports
    // objectId first.
    if (objectId == null) {
      throw Util.missingProperty("objectId",
          "_id", reader)
    }

    if (type == null) {
      throw Util.missingProperty("type",
          "type", reader)
    }

    if (obj == null) {
      throw Util.missingProperty("obj",
          "object", reader)
    }

    return CommunitySearchQuestionResult(
        objectId = objectId,
        type = type,
        obj = obj
    )
  }

  override fun toJson(writer: JsonWriter, value: CommunitySearchQuestionResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.objectId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("object")
    oGCommunityQuestionAdapter.toJson(writer, value.obj)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CommunitySearchQuestionResult").append(')') }
}
