/*
 * Converts OGExpertItem objects to and from JSON objects with Moshi, handing each field to an
 * adapter taken from the supplied Moshi instance. fromJson reads each known key into a local
 * variable and uses set flags to record which nullable keys appeared. It then builds a default
 * OGExpertItem and overwrites only the properties whose keys were read, so absent keys keep the
 * object's defaults. toJson writes all seventeen keys in a fixed order.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class OGExpertItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGExpertItem>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson match on
   * those positions, so inserting or reordering a name shifts every later branch; "_id" at index
   * 11 feeds objectId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "coverImage",
      "coverImageHideOverlays", "mediaUrl", "sessionCount", "durationMinutes", "isPremium", "items",
      "tag", "tags", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * One nullable String adapter is shared by type, title, mediaUrl and tag.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
      moshi.adapter(OGResourceFile::class.java, kotlin.collections.emptySet(), "coverImage")

  /**
   * The primitive Boolean adapter is used for coverImageHideOverlays and isPremium, and fromJson
   * turns a JSON null for either into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(),
          "coverImageHideOverlays")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sessionCount")

  private val nullableListOfOGCatalogItemAdapter: JsonAdapter<List<OGCatalogItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogItem::class.java),
          emptySet(), "items")

  private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogTag::class.java),
          emptySet(), "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * createdAt and updatedAt share this non-null adapter, while syncTime uses the nullable one
   * below.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, kotlin.collections.emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(OGExpertItem)": 20 + 1 + 12
   * + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("OGExpertItem").append(')') }

  override fun fromJson(reader: JsonReader): OGExpertItem {
    var type: String? = null
    var title: String? = null
    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays: Boolean? = null
    var mediaUrl: String? = null
    var sessionCount: Int? = null
    var durationMinutes: Int? = null
    var isPremium: Boolean? = null
    var items: List<OGCatalogItem>? = null
    var tag: String? = null
    var tags: List<OGCatalogTag>? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // Each flag is named after its option index and marks that the key was present even if its
    // value was null, so an explicit null can still be applied. Indexes 3, 7, 11, 12 and 13 have
    // no flag because those keys reject null.
    var set0 = 0
    var set1 = 0
    var set2 = 0
    var set4 = 0
    var set5 = 0
    var set6 = 0
    var set8 = 0
    var set9 = 0
    var set10 = 0
    var set14 = 0
    var set15 = 0
    var set16 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(options)) {
        -1 -> {

          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next hasNext and selectName
          // would read it as a key.
          reader.skipValue()
        }
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          set0 = 1 
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          set1 = 1 
        }
        2 -> {
          coverImage = nullableOGResourceFileAdapter.fromJson(reader)
          set2 = 1 
        }
        3 -> {
          // An explicit null throws a JsonDataException that names both the property and the JSON
          // key.
          coverImageHideOverlays = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "coverImageHideOverlays", "coverImageHideOverlays", reader)
        }
        4 -> {
          mediaUrl = nullableStringAdapter.fromJson(reader)
          set4 = 1 
        }
        5 -> {
          sessionCount = nullableIntAdapter.fromJson(reader)
          set5 = 1 
        }
        6 -> {
          durationMinutes = nullableIntAdapter.fromJson(reader)
          set6 = 1 
        }
        7 -> {
          isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium",
              "isPremium", reader)
        }
        8 -> {
          items = nullableListOfOGCatalogItemAdapter.fromJson(reader)
          set8 = 1 
        }
        9 -> {
          tag = nullableStringAdapter.fromJson(reader)
          set9 = 1 
        }
        10 -> {
          tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
          set10 = 1 
        }
        11 -> {
          // The error reports property objectId and JSON key _id, since the two names differ.
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
              reader)
        }
        12 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        13 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }
        14 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          set14 = 1 
        }
        15 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          set15 = 1 
        }
        16 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          set16 = 1 
        }
      }
    }
    reader.endObject()
    // The object starts from its no-argument constructor, so every property not assigned below
    // keeps its default.
    return OGExpertItem().apply {
      if (set0 != 0) {
        // For type and title an explicit null keeps the default, e.g. {"title":null} leaves title
        // unchanged. For coverImage below, {"coverImage":null} sets it to null.
        this.type = type ?: this.type
      }
      if (set1 != 0) {
        this.title = title ?: this.title
      }
      if (set2 != 0) {
        this.coverImage = coverImage
      }
      // No flag is needed here: when the key is absent the local stays null and the default is
      // kept.
      this.coverImageHideOverlays = coverImageHideOverlays ?: this.coverImageHideOverlays
      if (set4 != 0) {
        this.mediaUrl = mediaUrl
      }
      if (set5 != 0) {
        this.sessionCount = sessionCount
      }
      if (set6 != 0) {
        this.durationMinutes = durationMinutes
      }
      this.isPremium = isPremium ?: this.isPremium
      if (set8 != 0) {
        // toMutableList builds a new mutable list from the parsed one, and a null list is assigned
        // as null.
        this.items = items?.toMutableList()
      }
      if (set9 != 0) {
        // The JSON key "tag" fills tagId, and toJson writes tagId back under "tag".
        this.tagId = tag
      }
      if (set10 != 0) {
        this.tags = tags?.toMutableList()
      }
      // Absent keys leave objectId, createdAt and updatedAt at their defaults, because null can
      // only come from a missing key.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (set14 != 0) {
        this.syncTime = syncTime
      }
      if (set15 != 0) {
        this.deleted = deleted
      }
      if (set16 != 0) {
        this.hidden = hidden
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGExpertItem?) {
    // A null item is refused here, so callers that need JSON null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null, and whether those nulls appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("coverImage")
    nullableOGResourceFileAdapter.toJson(writer, value_.coverImage)
    writer.name("coverImageHideOverlays")
    booleanAdapter.toJson(writer, value_.coverImageHideOverlays)
    writer.name("mediaUrl")
    nullableStringAdapter.toJson(writer, value_.mediaUrl)
    writer.name("sessionCount")
    nullableIntAdapter.toJson(writer, value_.sessionCount)
    writer.name("durationMinutes")
    nullableIntAdapter.toJson(writer, value_.durationMinutes)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.name("items")
    nullableListOfOGCatalogItemAdapter.toJson(writer, value_.items)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tagId)
    writer.name("tags")
    nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
    writer.name("_id")
    // objectId goes out under "_id", matching the key fromJson reads it from.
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
}
