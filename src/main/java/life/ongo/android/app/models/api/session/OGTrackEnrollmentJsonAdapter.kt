/*
 * Reads and writes OGTrackEnrollment as a JSON object with eight keys, following the same scheme
 * as the track-complete adapter. fromJson collects values into locals and presence flags, then
 * applies only the keys it saw to a new OGTrackEnrollment. toJson writes every key in a fixed
 * order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

public class OGTrackEnrollmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGTrackEnrollment>() {
  /**
   * The position of each key is the case number selectName yields in fromJson, so this order and
   * those cases must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "track", "_id", "createdAt",
      "updatedAt", "syncTime", "deleted", "hidden")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * The boxed Boolean type lets deleted and hidden take JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * For example {"track": "t1", "user": null} sets trackId to "t1" and userId to null, and leaves
   * syncTime, deleted and hidden at their initial values.
   */
  override fun fromJson(reader: JsonReader): OGTrackEnrollment {
    var userId: String? = null
    var trackId: String? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null

    // True until the key is read; a key with a null value still clears its flag.
    var muserId = true
    var mtrackId = true
    var msyncTime = true
    var mdeleted = true
    var mhidden = true

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          muserId = false
        }
        1 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          mtrackId = false
        }
        2 -> {
          // _id, createdAt and updatedAt throw on an explicit null but are not required to be
          // present.
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
              reader)
        }
        3 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        4 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        5 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          msyncTime = false
        }
        6 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mdeleted = false
        }
        7 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          mhidden = false
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName returns -1, so it is skipped
          // before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return OGTrackEnrollment().apply {
      if (!muserId) this.userId = userId
      if (!mtrackId) this.trackId = trackId
      // With no flag, a null local means the key was absent and the existing value stays.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (!msyncTime) this.syncTime = syncTime
      if (!mdeleted) this.deleted = deleted
      if (!mhidden) this.hidden = hidden
    }
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe. All eight keys are written,
   * and whether null entries appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OGTrackEnrollment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("track")
    nullableStringAdapter.toJson(writer, value_.trackId)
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
   * Capacity 39 matches the label length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OGTrackEnrollment").append(')')
    }
}
