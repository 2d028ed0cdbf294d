/*
 * Converts an OGCommunityAnswer to and from a JSON object with Moshi. fromJson reads each key once
 * and finds its index in the options table, hands the value to a typed adapter built once in the
 * constructor, and notes in local flags which optional keys it saw. Only after the object closes
 * does it create the answer and copy over the fields whose keys were present, so any key that is
 * missing keeps the default from the OGCommunityAnswer constructor. toJson writes every property
 * in a fixed order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

class OGCommunityAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityAnswer>() {
  /**
   * The position of each name is the branch number in fromJson's when, so reordering or inserting
   * names here must be matched there. The key "question" fills questionId and "_id" fills
   * objectId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "question",
      "text", "resourceFiles", "upvotedByUser", "upvotes", "isAcceptedAnswer", "isPendingUpload",
      "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * The trailing name only labels this lookup in Moshi's error messages.
   */
  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
      emptySet(), "owner")

  /**
   * This one adapter reads and writes both "question" and "text", because both are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  /**
   * newParameterizedType builds the List<OGResourceFile> type at runtime, so each element is
   * decoded with OGResourceFile's own adapter and not as a raw map.
   */
  private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java), emptySet(), "resourceFiles")

  /**
   * javaObjectType asks for java.lang.Boolean so the adapter can return null. It is shared by
   * upvotedByUser, isAcceptedAnswer, isPendingUpload, deleted and hidden.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "upvotedByUser")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotes")

  /**
   * Used only for "_id". When the JSON value is null, fromJson throws on the spot.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "createdAt")

  /**
   * This is the same ZonedDateTime lookup as the adapter above, but declared nullable so syncTime
   * may be read as null without an error.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Example: for {"_id":"a1","upvotes":null,"extra":1}, "_id" selects 8 and sets objectId to a1,
   * and "upvotes" selects 5 and sets upvotes to null with upvotesSet = 1. "extra" selects -1 and
   * is skipped. The result has objectId a1, upvotes cleared to null, and every other field left at
   * its constructor default.
   */
  override fun fromJson(reader: JsonReader): OGCommunityAnswer {
    reader.beginObject()
    var owner: OGUser? = null
    var text: String? = null
    var questionId: String? = null
    var resourceFiles: List<OGResourceFile>? = null
    var upvotedByUser: Boolean? = null
    var upvotes: Int? = null
    var isAcceptedAnswer: Boolean? = null
    var isPendingUpload: Boolean? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // These flags separate a key that is absent from a key that is present with null. Without
    // them, a JSON null could not clear a field, or a missing key would overwrite a default with
    // null.
    var ownerSet = 0
    var questionIdSet = 0
    var textSet = 0
    var resourceFilesSet = 0
    var upvotedByUserSet = 0
    var upvotesSet = 0
    var isAcceptedAnswerSet = 0
    var isPendingUploadSet = 0
    var syncTimeSet = 0
    var deletedSet = 0
    var hiddenSet = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          owner = nullableOGUserAdapter.fromJson(reader)
          ownerSet = 1
        }
        1 -> {
          questionId = nullableStringAdapter.fromJson(reader)
          questionIdSet = 1
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          textSet = 1
        }
        3 -> {
          resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
          resourceFilesSet = 1
        }
        4 -> {
          upvotedByUser = nullableBooleanAdapter.fromJson(reader)
          upvotedByUserSet = 1
        }
        5 -> {
          upvotes = nullableIntAdapter.fromJson(reader)
          upvotesSet = 1
        }
        6 -> {
          isAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
          isAcceptedAnswerSet = 1
        }
        7 -> {
          isPendingUpload = nullableBooleanAdapter.fromJson(reader)
          isPendingUploadSet = 1
        }
        // The three required fields have no flag. A JSON null throws a JsonDataException that
        // names both the property and the JSON key, while a missing key just leaves the local
        // variable null.
        8 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
        9 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        10 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        11 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = 1
        }
        12 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = 1
        }
        13 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = 1
        }
        -1 -> { /* Unknown name, skip it. */ reader.skipName(); reader.skipValue() }
      }
    }
    // This is reached only after hasNext reports that no names remain. It consumes the closing
    // brace, so the reader stays in step for any enclosing structure.
    reader.endObject()
    // Fields are assigned only after parsing has finished, so a failure part way through never
    // hands back a half-filled answer.
    return OGCommunityAnswer().apply {
      if (ownerSet != 0) this.owner = owner
      if (questionIdSet != 0) this.questionId = questionId
      if (textSet != 0) this.text = text
      if (resourceFilesSet != 0) this.resourceFiles = resourceFiles
      if (upvotedByUserSet != 0) this.upvotedByUser = upvotedByUser
      if (upvotesSet != 0) this.upvotes = upvotes
      if (isAcceptedAnswerSet != 0) this.isAcceptedAnswer = isAcceptedAnswer
      if (isPendingUploadSet != 0) this.isPendingUpload = isPendingUpload
      // When "_id" was missing, the elvis keeps whatever value the constructor set and does not
      // assign null.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (syncTimeSet != 0) this.syncTime = syncTime
      if (deletedSet != 0) this.deleted = deleted
      if (hiddenSet != 0) this.hidden = hidden
    }
  }

  /**
   * Each name is followed by its value, including null ones. Whether null pairs appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OGCommunityAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    nullableOGUserAdapter.toJson(writer, value_.owner)
    // The key "question" mirrors the read mapping, so a round trip brings questionId back to the
    // same property.
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("resourceFiles")
    nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
    writer.name("upvotedByUser")
    nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
    writer.name("upvotes")
    nullableIntAdapter.toJson(writer, value_.upvotes)
    writer.name("isAcceptedAnswer")
    nullableBooleanAdapter.toJson(writer, value_.isAcceptedAnswer)
    writer.name("isPendingUpload")
    nullableBooleanAdapter.toJson(writer, value_.isPendingUpload)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("syncTime")
    nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the finished text (21 + 17 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OGCommunityAnswer").append(')') }
}
