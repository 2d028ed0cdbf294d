/*
 * Converts OGCommunityQuestion to and from a JSON object with Moshi, handing each field to a child
 * adapter that is fetched once from the Moshi instance when this adapter is built. fromJson reads
 * the object's keys in any order and matches each one by position against options. It stores each
 * value in a local and records whether the key appeared. Only after endObject does it build a
 * default OGCommunityQuestion and copy in the keys that were present. toJson writes the same
 * eighteen keys in options order, and four fields (answerCount, _id, createdAt and updatedAt)
 * refuse a JSON null while every other field accepts one.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class OGCommunityQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityQuestion>() {
  /**
   * The index of each name here is the case number fromJson switches on, so "owner" is 0 and "_id"
   * is 12. Adding, removing or reordering a name means renumbering the cases to match. The
   * objectId property is carried under the key "_id".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "community", "answers",
      "resourceFiles", "title", "description", "upvotedByUser", "upvotes", "answerCount",
      "hasAcceptedAnswer", "isPinned", "isPendingUpload", "_id", "createdAt", "updatedAt",
      "syncTime", "deleted", "hidden")

  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
      emptySet(), "owner")

  private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
      moshi.adapter(OGCommunity::class.java, emptySet(), "community")

  /**
   * MutableList::class.java and List::class.java are both java.util.List at runtime, so this
   * adapter and the resourceFiles one differ only in element type.
   */
  private val nullableMutableListOfOGCommunityAnswerAdapter:
      JsonAdapter<MutableList<OGCommunityAnswer>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      OGCommunityAnswer::class.java), emptySet(), "answers")

  private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java),
      emptySet(), "resourceFiles")

  /**
   * Also reused for description, even though its label names only title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType requests the boxed java.lang.Boolean adapter so a JSON null can be read. This
   * one instance serves all six Boolean fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "upvotedByUser")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "upvotes")

  /**
   * Int::class.java is the primitive int, unlike the boxed type used for upvotes, so answerCount
   * has no null form.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "answerCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * createdAt and updatedAt share this non-null adapter, while syncTime uses the nullable one
   * below. The Moshi instance must provide a ZonedDateTime adapter for either lookup to succeed.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun fromJson(reader: JsonReader): OGCommunityQuestion {
    var owner: OGUser? = null
    var community: OGCommunity? = null
    var answers: MutableList<OGCommunityAnswer>? = null
    var resourceFiles: List<OGResourceFile>? = null
    var title: String? = null
    var description: String? = null
    var upvotedByUser: Boolean? = null
    var upvotes: Int? = null
    var answerCount: Int? = null
    var hasAcceptedAnswer: Boolean? = null
    var isPinned: Boolean? = null
    var isPendingUpload: Boolean? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // Each flag separates a missing key, which leaves the constructor's default untouched, from a
    // key present with null, which overwrites the default with null. The four non-null fields need
    // no flag, because a null in them after the loop can only mean the key was absent.
    var ownerSet: Boolean = false
    var communitySet: Boolean = false
    var answersSet: Boolean = false
    var resourceFilesSet: Boolean = false
    var titleSet: Boolean = false
    var descriptionSet: Boolean = false
    var upvotedByUserSet: Boolean = false
    var upvotesSet: Boolean = false
    var hasAcceptedAnswerSet: Boolean = false
    var isPinnedSet: Boolean = false
    var isPendingUploadSet: Boolean = false
    var syncTimeSet: Boolean = false
    var deletedSet: Boolean = false
    var hiddenSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their whole value, nested objects included, so
          // extra fields are ignored without failing the parse.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          owner = nullableOGUserAdapter.fromJson(reader)
          ownerSet = true
        }

        1 -> {
          community = nullableOGCommunityAdapter.fromJson(reader)
          communitySet = true
        }

        2 -> {
          answers = nullableMutableListOfOGCommunityAnswerAdapter.fromJson(reader)
          answersSet = true
        }

        3 -> {
          resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
          resourceFilesSet = true
        }

        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }

        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }

        6 -> {
          upvotedByUser = nullableBooleanAdapter.fromJson(reader)
          upvotedByUserSet = true
        }

        7 -> {
          upvotes = nullableIntAdapter.fromJson(reader)
          upvotesSet = true
        }

        8 -> {
          // A JSON null here fails with a JsonDataException naming both the property and the JSON
          // key. For _id below the two names differ: objectId and _id.
          answerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerCount", "answerCount",
              reader)
        }

        9 -> {
          hasAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
          hasAcceptedAnswerSet = true
        }

        10 -> {
          isPinned = nullableBooleanAdapter.fromJson(reader)
          isPinnedSet = true
        }

        11 -> {
          isPendingUpload = nullableBooleanAdapter.fromJson(reader)
          isPendingUploadSet = true
        }

        12 -> {
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
        }

        13 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }

        14 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }

        15 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }

        16 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }

        17 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }

        else -> Unit
      }
    }
    reader.endObject()
    // The object is built only after the whole JSON object is read, which requires a no-argument
    // constructor and writable properties on OGCommunityQuestion.
    val result = OGCommunityQuestion()
    // Example: {"title": null} sets title to null, while an object without "title" leaves whatever
    // the constructor assigned.
    if (ownerSet) {
        result.owner = owner
      }
    if (communitySet) {
        result.community = community
      }
    if (answersSet) {
        result.answers = answers
      }
    if (resourceFilesSet) {
        result.resourceFiles = resourceFiles
      }
    if (titleSet) {
        result.title = title
      }
    if (descriptionSet) {
        result.description = description
      }
    if (upvotedByUserSet) {
        result.upvotedByUser = upvotedByUser
      }
    if (upvotesSet) {
        result.upvotes = upvotes
      }
    // The elvis keeps the default when the key was absent. A value that was read cannot be null,
    // since the read above would have thrown.
    result.answerCount = answerCount ?: result.answerCount
    if (hasAcceptedAnswerSet) {
        result.hasAcceptedAnswer = hasAcceptedAnswer
      }
    if (isPinnedSet) {
        result.isPinned = isPinned
      }
    if (isPendingUploadSet) {
        result.isPendingUpload = isPendingUpload
      }
    result.objectId = objectId ?: result.objectId
    result.createdAt = createdAt ?: result.createdAt
    result.updatedAt = updatedAt ?: result.updatedAt
    if (syncTimeSet) {
        result.syncTime = syncTime
      }
    if (deletedSet) {
        result.deleted = deleted
      }
    if (hiddenSet) {
        result.hidden = hidden
      }
    return result
  }

  /**
   * Null input is refused outright; wrap the adapter with nullSafe() to serialize a nullable
   * question.
   */
  override fun toJson(writer: JsonWriter, value_: OGCommunityQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written in the same order as options. Whether null values actually appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("owner")
    nullableOGUserAdapter.toJson(writer, value_.owner)

    writer.name("community")
    nullableOGCommunityAdapter.toJson(writer, value_.community)

    writer.name("answers")
    nullableMutableListOfOGCommunityAnswerAdapter.toJson(writer, value_.answers)

    writer.name("resourceFiles")
    nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("upvotedByUser")
    nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)

    writer.name("upvotes")
    nullableIntAdapter.toJson(writer, value_.upvotes)

    writer.name("answerCount")
    intAdapter.toJson(writer, value_.answerCount)

    writer.name("hasAcceptedAnswer")
    nullableBooleanAdapter.toJson(writer, value_.hasAcceptedAnswer)

    writer.name("isPinned")
    nullableBooleanAdapter.toJson(writer, value_.isPinned)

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
   * Capacity 41 matches the appended text exactly: 21 characters up to and including the opening
   * parenthesis, 19 for the class name and 1 for the closing one.
   */
  override fun toString(): String = StringBuilder(41).apply { append("GeneratedJsonAdapter(OGCommunityQuestion)") }.toString()
}
