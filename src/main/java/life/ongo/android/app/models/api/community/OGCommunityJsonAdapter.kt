/*
 * Converts between JSON objects and OGCommunity instances with Moshi. fromJson accepts keys in any
 * order, matches each against a fixed name table and decodes its value with a delegate chosen by
 * field type. It then builds a default OGCommunity and copies over only the fields that appeared.
 * toJson writes the same fields back in table order through the same delegates, so "_id" maps to
 * objectId in both directions. The delegates are resolved once, in the constructor, and reused on
 * every call.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

public class OGCommunityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCommunity>() {
  /**
   * Key table for selectName. Each name's index is its branch number in fromJson's when, so
   * inserting or reordering a name without renumbering those branches sends values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type", "name",
      "info", "isPublic", "allowPayments", "data", "_id", "createdAt", "updatedAt", "syncTime",
      "deleted", "hidden")

  /**
   * One delegate serves all four nullable string fields (identifier, name, info, data). The last
   * argument only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  private val nullableOGCommunityTypeAdapter: JsonAdapter<OGCommunityType?> =
      moshi.adapter(OGCommunityType::class.java, emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPublic")

  /**
   * Non-null delegate for objectId, read from the "_id" key. Together with zonedDateTimeAdapter it
   * backs the three fields where a JSON null is an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Capacity 33 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 11 of the
   * class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OGCommunity").append(')')
  }

  public override fun fromJson(reader: JsonReader): OGCommunity {
    reader.beginObject()
    var identifier: String? = null
    var type: OGCommunityType? = null
    var name: String? = null
    var info: String? = null
    var isPublic: Boolean? = null
    var allowPayments: Boolean? = null
    var data: String? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // Each flag records that its key was present, which tells an explicit JSON null apart from an
    // absent key. objectId, createdAt and updatedAt need no flag because a null for them throws.
    var identifierSet: Boolean = false
    var typeSet: Boolean = false
    var nameSet: Boolean = false
    var infoSet: Boolean = false
    var isPublicSet: Boolean = false
    var allowPaymentsSet: Boolean = false
    var dataSet: Boolean = false
    var syncTimeSet: Boolean = false
    var deletedSet: Boolean = false
    var hiddenSet: Boolean = false
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A repeated key is
      // decoded again, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          identifierSet = true
        }
        1 -> {
          type = nullableOGCommunityTypeAdapter.fromJson(reader)
          typeSet = true
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        3 -> {
          info = nullableStringAdapter.fromJson(reader)
          infoSet = true
        }
        4 -> {
          isPublic = nullableBooleanAdapter.fromJson(reader)
          isPublicSet = true
        }
        5 -> {
          allowPayments = nullableBooleanAdapter.fromJson(reader)
          allowPaymentsSet = true
        }
        6 -> {
          data = nullableStringAdapter.fromJson(reader)
          dataSet = true
        }
        // A JSON null for "_id", "createdAt" or "updatedAt" throws a data exception naming both
        // the property and the JSON key; only a missing key is tolerated.
        7 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        8 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        9 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        10 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        11 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        12 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        -1 -> {
          // Skipping both the name and its value leaves the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from the no-arg instance keeps its defaults for absent keys. For example, {"name":
    // null} sets name to null, while omitting "name" leaves whatever OGCommunity() assigned.
    return OGCommunity().apply {
      if (identifierSet) {
        this.identifier = identifier
      }
      if (typeSet) {
        this.type = type
      }
      if (nameSet) {
        this.name = name
      }
      if (infoSet) {
        this.info = info
      }
      if (isPublicSet) {
        this.isPublic = isPublic
      }
      if (allowPaymentsSet) {
        this.allowPayments = allowPayments
      }
      if (dataSet) {
        this.data = data
      }
      // Assigned only when non-null, which here means the key was present, since a null value
      // already threw above.
      objectId?.let { this.objectId = it }
      createdAt?.let { this.createdAt = it }
      updatedAt?.let { this.updatedAt = it }
      if (syncTimeSet) {
        this.syncTime = syncTime
      }
      if (deletedSet) {
        this.deleted = deleted
      }
      if (hiddenSet) {
        this.hidden = hidden
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OGCommunity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, nulls included; whether a null entry shows up in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("type")
    nullableOGCommunityTypeAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("isPublic")
    nullableBooleanAdapter.toJson(writer, value_.isPublic)
    writer.name("allowPayments")
    nullableBooleanAdapter.toJson(writer, value_.allowPayments)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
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
}
