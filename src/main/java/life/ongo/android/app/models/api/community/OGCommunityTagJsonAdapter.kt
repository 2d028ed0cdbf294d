/*
 * Reads and writes OGCommunityTag as a JSON object through Moshi, using the same scheme as the
 * question adapter. Keys are matched by index against options, values are held in locals, and a
 * default tag is filled in after the object closes. The communityId property travels under the key
 * "community" and objectId under "_id". Only objectId, createdAt and updatedAt reject an explicit
 * null. The other six fields accept null and overwrite the default only when their key was
 * present.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import java.time.ZonedDateTime

class OGCommunityTagJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityTag>() {
  /**
   * Case numbers in fromJson are these positions, 0 for "community" through 8 for "hidden", so
   * this list and the cases must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("community", "name", "resourceFile",
      "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * Reused for both communityId and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
      moshi.adapter(OGResourceFile::class.java, emptySet(), "resourceFile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Boxed Boolean so deleted and hidden can hold null; one instance serves both.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  override fun fromJson(reader: JsonReader): OGCommunityTag {
    var communityId: String? = null
    var name: String? = null
    var resourceFile: OGResourceFile? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // Set flags separate an absent key, which keeps the constructor default, from an explicit
    // null, which replaces it.
    var communityIdSet: Boolean = false
    var nameSet: Boolean = false
    var resourceFileSet: Boolean = false
    var syncTimeSet: Boolean = false
    var deletedSet: Boolean = false
    var hiddenSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skips an unlisted key and its entire value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          communityIdSet = true
        }

        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }

        2 -> {
          resourceFile = nullableOGResourceFileAdapter.fromJson(reader)
          resourceFileSet = true
        }

        3 -> {
          // A null _id fails with a JsonDataException citing property objectId and key "_id".
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
        }

        4 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }

        5 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }

        6 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }

        7 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }

        8 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }

        else -> Unit
      }
    }
    reader.endObject()
    // Needs OGCommunityTag's no-argument constructor; properties are assigned afterwards.
    val result = OGCommunityTag()
    if (communityIdSet) {
        result.communityId = communityId
      }
    if (nameSet) {
        result.name = name
      }
    if (resourceFileSet) {
        result.resourceFile = resourceFile
      }
    // An absent key keeps the default. For example, tag JSON without "createdAt" leaves createdAt
    // as the constructor set it.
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

  override fun toJson(writer: JsonWriter, value_: OGCommunityTag?) {
    // Null is rejected; use nullSafe() on this adapter for nullable tags.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All nine keys are written in options order, each value through the same child adapter used
    // for reading.
    writer.beginObject()
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("resourceFile")
    nullableOGResourceFileAdapter.toJson(writer, value_.resourceFile)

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
   * 36 is the exact length of the appended text: 21 characters before the class name, 14 for the
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(36).apply { append("GeneratedJsonAdapter(OGCommunityTag)") }.toString()
}
