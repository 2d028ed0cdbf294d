/*
 * Converts an OGCommunityComment to and from a JSON object with Moshi. fromJson reads the keys in
 * any order and dispatches each one by its index in the options table to a typed adapter built
 * once in the constructor. It tracks which optional keys appeared and applies only those to a
 * freshly created comment after the object ends, so any missing key keeps the class's own default.
 * toJson writes every property in one fixed order.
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

class OGCommunityCommentJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityComment>() {
  /**
   * The position of each name is the branch number in fromJson's when, so any reordering here must
   * be matched there. The key "_id" fills objectId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner",
      "comment", "story", "community", "resourceFiles", "isPendingUpload", "_id", "createdAt",
      "updatedAt", "syncTime", "deleted", "hidden")

  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
      emptySet(), "owner")

  /**
   * Decodes the nested "comment" object into OGLegacyComment, which is where the entity's like
   * count comes from.
   */
  private val nullableOGLegacyCommentAdapter: JsonAdapter<OGLegacyComment?> =
      moshi.adapter(OGLegacyComment::class.java, emptySet(), "comment")

  /**
   * Shared by "story" and "community", because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "story")

  /**
   * The parameterized type lets each element be decoded with OGResourceFile's own adapter.
   */
  private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java), emptySet(), "resourceFiles")

  /**
   * The boxed Boolean allows null values. It is shared by isPendingUpload, deleted and hidden.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isPendingUpload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Example: for {"_id":"c9","isPendingUpload":true,"story":null}, index 6 sets objectId to c9 and
   * index 5 sets isPendingUpload to true. Index 2 sets story to null with storySet = 1. The
   * returned comment has those three values, and owner, comment and the others stay at their
   * defaults.
   */
  override fun fromJson(reader: JsonReader): OGCommunityComment {
    reader.beginObject()
    var owner: OGUser? = null
    var comment: OGLegacyComment? = null
    var story: String? = null
    var community: String? = null
    var resourceFiles: List<OGResourceFile>? = null
    var isPendingUpload: Boolean? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // The flags let a present JSON null clear a field, while an absent key leaves the default
    // untouched. For example, isPendingUpload stays false when its key is missing.
    var ownerSet = 0
    var commentSet = 0
    var storySet = 0
    var communitySet = 0
    var resourceFilesSet = 0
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
          comment = nullableOGLegacyCommentAdapter.fromJson(reader)
          commentSet = 1
        }
        2 -> {
          story = nullableStringAdapter.fromJson(reader)
          storySet = 1
        }
        3 -> {
          community = nullableStringAdapter.fromJson(reader)
          communitySet = 1
        }
        4 -> {
          resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
          resourceFilesSet = 1
        }
        5 -> {
          isPendingUpload = nullableBooleanAdapter.fromJson(reader)
          isPendingUploadSet = 1
        }
        // A JSON null in "_id", "createdAt" or "updatedAt" throws a JsonDataException naming both
        // the property and the JSON key. A key that is simply missing does not throw.
        6 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
        7 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        8 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        9 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = 1
        }
        10 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = 1
        }
        11 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = 1
        }
        -1 -> { /* Unknown name, skip it. */ reader.skipName(); reader.skipValue() }
      }
    }
    // Called once every name has been consumed, to close the object and keep the reader aligned
    // for whatever encloses it.
    reader.endObject()
    // Building the comment only after the loop means a parse error never returns a partly filled
    // object.
    return OGCommunityComment().apply {
      if (ownerSet != 0) this.owner = owner
      if (commentSet != 0) this.comment = comment
      if (storySet != 0) this.story = story
      if (communitySet != 0) this.community = community
      if (resourceFilesSet != 0) this.resourceFiles = resourceFiles
      if (isPendingUploadSet != 0) this.isPendingUpload = isPendingUpload
      // If "_id" was missing, the elvis keeps the value set by the constructor and does not assign
      // null.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (syncTimeSet != 0) this.syncTime = syncTime
      if (deletedSet != 0) this.deleted = deleted
      if (hiddenSet != 0) this.hidden = hidden
    }
  }

  /**
   * Writes the name and value of each property, including null ones, in the same order as the
   * options table. Whether null pairs are emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OGCommunityComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    nullableOGUserAdapter.toJson(writer, value_.owner)
    writer.name("comment")
    nullableOGLegacyCommentAdapter.toJson(writer, value_.comment)
    writer.name("story")
    nullableStringAdapter.toJson(writer, value_.story)
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.community)
    writer.name("resourceFiles")
    nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
    writer.name("isPendingUpload")
    nullableBooleanAdapter.toJson(writer, value_.isPendingUpload)
    // Written under "_id", matching the read mapping, so objectId survives a round trip.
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
   * The capacity of 40 equals the finished text's length (21 + 18 + 1 characters), so no
   * reallocation occurs.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OGCommunityComment").append(')') }
}
