/*
 * Converts OGHomeCardProgramCarouselSession to and from JSON with Moshi. Like the carousel
 * adapter, it matches keys against an options table into locals and creates the session only after
 * the object closes. Optional fields carry _set flags, so an explicit null overwrites a default.
 * isCompleted, isPremium, _id, createdAt and updatedAt reject a JSON null and keep the object's
 * own value when their key is absent. toJson writes all eleven keys in a fixed order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGHomeCardProgramCarouselSessionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGHomeCardProgramCarouselSession>() {
  /**
   * The position of each key is the branch number in fromJson, so this list and the when branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "coverUrl", "durationMins", "isCompleted", "isPremium", "_id", "createdAt", "updatedAt",
      "syncTime", "deleted", "hidden")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "durationMins")

  /**
   * Boolean::class.java is the primitive boolean type, unlike the boxed type used for deleted and
   * hidden. This one adapter serves both isCompleted and isPremium.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCompleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Boxed Boolean, so JSON null is allowed. Shared by deleted and hidden.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * The result exists only once endObject succeeds. A null in any required key aborts the read
   * before a session is created.
   */
  override fun fromJson(reader: JsonReader): OGHomeCardProgramCarouselSession {
    reader.beginObject()
    var title: String? = null
    var coverUrl: String? = null
    var durationMins: Int? = null
    // These two are read into nullable locals even though the properties are non-null. A null
    // local at build time then means only that the key was absent.
    var isCompleted: Boolean? = null
    var isPremium: Boolean? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var title_set = 0
    var coverUrl_set = 0
    var durationMins_set = 0
    var syncTime_set = 0
    var deleted_set = 0
    var hidden_set = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // field `title`
          title = nullableStringAdapter.fromJson(reader)
          title_set = 1
        }

        1 -> {
          // field `coverUrl`
          coverUrl = nullableStringAdapter.fromJson(reader)
          coverUrl_set = 1
        }

        2 -> {
          // field `durationMins`
          durationMins = nullableIntAdapter.fromJson(reader)
          durationMins_set = 1
        }

        // An explicit null for isCompleted fails the read, naming the field and key. This differs
        // from an absent key, which keeps the default.
        3 -> {
          // field `isCompleted`
          isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isCompleted", "isCompleted", reader)
        }

        4 -> {
          // field `isPremium`
          isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isPremium", "isPremium", reader)
        }

        5 -> {
          // field `objectId`
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "objectId", "_id", reader)
        }

        6 -> {
          // field `createdAt`
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("createdAt", "createdAt", reader)
        }

        7 -> {
          // field `updatedAt`
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }

        8 -> {
          // field `syncTime`
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTime_set = 1
        }

        9 -> {
          // field `deleted`
          deleted = nullableBooleanAdapter.fromJson(reader)
          deleted_set = 1
        }

        10 -> {
          // field `hidden`
          hidden = nullableBooleanAdapter.fromJson(reader)
          hidden_set = 1
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the complete value of an unknown key, nested structures included, so later keys
          // are still read correctly.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields are copied only when their key was seen, so absent keys leave the new
    // session's own defaults in place.
    return OGHomeCardProgramCarouselSession().apply {
      if (title_set == 1) {
        this.title = title
      }
      if (coverUrl_set == 1) {
        this.coverUrl = coverUrl
      }
      if (durationMins_set == 1) {
        this.durationMins = durationMins
      }
      // Traced example: input without "isCompleted" leaves the local null, so the property stays
      // false. {"isCompleted":true} makes it true. The same rule applies to isPremium.
      this.isCompleted = isCompleted ?: this.isCompleted
      this.isPremium = isPremium ?: this.isPremium
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (syncTime_set == 1) {
        this.syncTime = syncTime
      }
      if (deleted_set == 1) {
        this.deleted = deleted
      }
      if (hidden_set == 1) {
        this.hidden = hidden
      }
    }
  }

  /**
   * isCompleted and isPremium are always written as true or false. The nullable fields may be
   * written as null, subject to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OGHomeCardProgramCarouselSession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("coverUrl")
    nullableStringAdapter.toJson(writer, value_.coverUrl)
    writer.name("durationMins")
    nullableIntAdapter.toJson(writer, value_.durationMins)
    writer.name("isCompleted")
    booleanAdapter.toJson(writer, value_.isCompleted)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value_.isPremium)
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
   * The initial capacity matches the length of the label built below.
   */
  override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("OGHomeCardProgramCarouselSession").append(')')
    }
}
