/*
 * Reads and writes OGCompactSessionElement as JSON with Moshi. fromJson walks the object once and
 * matches each key by its index in the options table. It keeps a flag per nullable field, so a key
 * missing from the input leaves the new object's default in place, while an explicit JSON null
 * overwrites it. The _id, createdAt and updatedAt keys may be missing but must not be null. toJson
 * writes the eleven key names in one fixed order.
 */
package life.ongo.android.app.models.local.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for OGCompactSessionElement.
 */
@Suppress("UNCHECKED_CAST")
class OGCompactSessionElementJsonAdapter(moshi: Moshi) :
  JsonAdapter<OGCompactSessionElement>() {

  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson. The JSON key _id fills objectId.
   */
  private val options : JsonReader.Options = JsonReader.Options.of("sessionProgressId","type","elementId","setId","data","_id","createdAt","updatedAt","syncTime","deleted","hidden")

  /**
   * This one adapter serves all five nullable string fields.
   */
  private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionProgressId")

  /**
   * This non-null String adapter is used only for objectId, and a JSON null read through it is
   * rejected in fromJson.
   */
  private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val zonedDateTimeAdapter : JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter : JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be held as null.
   */
  private val nullableBooleanAdapter : JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  override fun fromJson(reader: JsonReader): OGCompactSessionElement {
    reader.beginObject()
    var sessionProgressId: String? = null
    var type: String? = null
    var elementId: String? = null
    var setId: String? = null
    var data: String? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // These flags tell an absent key apart from a key that is present with null. The three
    // required fields need no flag, because a null there throws and a non-null value is detected
    // directly.
    var sessionProgressId_set = false
    var type_set = false
    var elementId_set = false
    var setId_set = false
    var data_set = false
    var syncTime_set = false
    var deleted_set = false
    var hidden_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sessionProgressId = nullableStringAdapter.fromJson(reader)
          sessionProgressId_set = true
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_set = true
        }
        2 -> {
          elementId = nullableStringAdapter.fromJson(reader)
          elementId_set = true
        }
        3 -> {
          setId = nullableStringAdapter.fromJson(reader)
          setId_set = true
        }
        4 -> {
          data = nullableStringAdapter.fromJson(reader)
          data_set = true
        }
        5 -> {
          objectId = stringAdapter.fromJson(reader)
          if (objectId == null) {
            // Util.unexpectedNull builds a JsonDataException that names both the property and its
            // JSON key.
            throw Util.unexpectedNull("objectId","_id",reader)
          }
        }
        6 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt","createdAt",reader)
          }
        }
        7 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt","updatedAt",reader)
          }
        }
        8 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTime_set = true
        }
        9 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deleted_set = true
        }
        10 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hidden_set = true
        }
      }
    }
    reader.endObject()
    // Starting from a new instance means that every field missing from the JSON keeps its
    // constructor or OGObject default.
    return OGCompactSessionElement().apply {
      if (sessionProgressId_set) {
        this.sessionProgressId = sessionProgressId
      }
      if (type_set) {
        this.type = type
      }
      if (elementId_set) {
        this.elementId = elementId
      }
      if (setId_set) {
        this.setId = setId
      }
      if (data_set) {
        this.data = data
      }
      // With {"type":"x"}, for example, type becomes "x" and the inherited objectId and both
      // timestamps stay exactly as the new instance set them.
      this.objectId = objectId ?: this.objectId
      this.createdAt = createdAt ?: this.createdAt
      this.updatedAt = updatedAt ?: this.updatedAt
      if (syncTime_set) {
        this.syncTime = syncTime
      }
      if (deleted_set) {
        this.deleted = deleted
      }
      if (hidden_set) {
        this.hidden = hidden
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGCompactSessionElement?) {
    // This adapter refuses a null value. Callers that need null support must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionProgressId")
    nullableStringAdapter.toJson(writer, value_.sessionProgressId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("elementId")
    nullableStringAdapter.toJson(writer, value_.elementId)
    writer.name("setId")
    nullableStringAdapter.toJson(writer, value_.setId)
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

  /**
   * The capacity of 45 is exactly the length of the text produced, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("OGCompactSessionElement").append(')')
  }
}
