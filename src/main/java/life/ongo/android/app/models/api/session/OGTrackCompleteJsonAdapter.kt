/*
 * Reads and writes OGTrackComplete as a JSON object through Moshi. fromJson walks the object key
 * by key, matches each key against options and keeps its value in a local. It then builds a fresh
 * OGTrackComplete and copies over only the values whose keys were present, so absent keys keep the
 * object's own defaults. toJson writes all fifteen keys in a fixed order. The child adapters come
 * from the Moshi instance passed in, so ZonedDateTime handling depends on what that instance has
 * registered.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

public class OGTrackCompleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGTrackComplete>() {
  /**
   * Order matters: selectName returns a key's position in this list, and the cases in fromJson are
   * numbered to match, so inserting a key here shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "community", "track",
      "resourceFile", "trackTitle", "imageUrl", "category", "mood", "iteration", "_id", "createdAt",
      "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * Shared by all nine nullable string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Used only for _id; fromJson treats a null result from it as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Used for createdAt and updatedAt, both of which reject null.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be stored in deleted and hidden.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * A key given as JSON null counts as present and writes null over the default, while a missing
   * key leaves the default alone; for example {"hidden": null} sets hidden to null, but {} keeps
   * whatever OGTrackComplete starts with.
   */
  override fun fromJson(reader: JsonReader): OGTrackComplete {
    var userId: String? = null
    var communityId: String? = null
    var trackId: String? = null
    var resourceFileId: String? = null
    var trackTitle: String? = null
    var imageUrl: String? = null
    var category: String? = null
    var mood: String? = null
    var iteration: String? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null

    // Each flag starts true, meaning the key was not seen, and is cleared once the key is read,
    // even when its value is null. _id, createdAt and updatedAt need no flag because they cannot
    // hold null once read.
    var muserId = true
    var mcommunityId = true
    var mtrackId = true
    var mresourceFileId = true
    var mtrackTitle = true
    var mimageUrl = true
    var mcategory = true
    var mmood = true
    var miteration = true
    var msyncTime = true
    var mdeleted = true
    var mhidden = true

    reader.beginObject()
    // A repeated key is simply read again, so the later value wins.
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          muserId = false
        }
        1 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          mcommunityId = false
        }
        2 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          mtrackId = false
        }
        3 -> {
          resourceFileId = nullableStringAdapter.fromJson(reader)
          mresourceFileId = false
        }
        4 -> {
          trackTitle = nullableStringAdapter.fromJson(reader)
          mtrackTitle = false
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mimageUrl = false
        }
        6 -> {
          category = nullableStringAdapter.fromJson(reader)
          mcategory = false
        }
        7 -> {
          mood = nullableStringAdapter.fromJson(reader)
          mmood = false
        }
        8 -> {
          iteration = nullableStringAdapter.fromJson(reader)
          miteration = false
        }
        9 -> {
          // An explicit null for _id throws a JsonDataException naming both the property and the
          // JSON key; a missing _id is not an error at this point.
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
              reader)
        }
        10 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        11 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        12 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          msyncTime = false
        }
        13 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mdeleted = false
        }
        14 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          mhidden = false
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it leaves the unmatched name unconsumed, so the name has to
          // be skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return OGTrackComplete().apply {
      if (!muserId) this.userId = userId
      if (!mcommunityId) this.communityId = communityId
      if (!mtrackId) this.trackId = trackId
      if (!mresourceFileId) this.resourceFileId = resourceFileId
      if (!mtrackTitle) this.trackTitle = trackTitle
      if (!mimageUrl) this.imageUrl = imageUrl
      if (!mcategory) this.category = category
      if (!mmood) this.mood = mood
      if (!miteration) this.iteration = iteration
      // The required values use ?: instead of a flag: a null local here can only mean the key was
      // absent, so the object's own value is kept.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (!msyncTime) this.syncTime = syncTime
      if (!mdeleted) this.deleted = deleted
      if (!mhidden) this.hidden = hidden
    }
  }

  /**
   * A null value throws, and wrapping the adapter with nullSafe is how callers allow it. Every
   * property is written, nulls included, so the output carries all fifteen keys whenever the
   * writer serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value_: OGTrackComplete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)
    writer.name("track")
    nullableStringAdapter.toJson(writer, value_.trackId)
    writer.name("resourceFile")
    nullableStringAdapter.toJson(writer, value_.resourceFileId)
    writer.name("trackTitle")
    nullableStringAdapter.toJson(writer, value_.trackTitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("mood")
    nullableStringAdapter.toJson(writer, value_.mood)
    writer.name("iteration")
    nullableStringAdapter.toJson(writer, value_.iteration)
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
   * Capacity 37 is the exact length of the label: 21 for the prefix, 15 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OGTrackComplete").append(')')
    }
}
