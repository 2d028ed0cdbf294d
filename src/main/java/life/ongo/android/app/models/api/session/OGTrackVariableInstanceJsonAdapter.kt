/*
 * Converts OGTrackVariableInstance to and from JSON with Moshi, using one shared adapter per value
 * type. fromJson reads keys into locals, records which optional keys appeared, then builds a
 * default instance and copies over only what was seen. toJson writes all twelve keys in a fixed
 * order, mapping objectId to the JSON key "_id". The option list and the numeric branches in
 * fromJson must stay in the same order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class OGTrackVariableInstanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGTrackVariableInstance>() {
  /**
   * selectName returns an index into this list, so 0 is "owner" and 11 is "hidden". Adding or
   * reordering a name shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "variable", "stringValue", "numberValue", "booleanValue", "dateValue", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * The last argument names the field for error messages. owner, variable and stringValue all
   * share this adapter, and syncTime reuses the nullable date adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "owner")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "numberValue")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "booleanValue")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "dateValue")

  /**
   * These two adapters are used for objectId, createdAt and updatedAt, where an explicit JSON null
   * makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  public override fun fromJson(reader: JsonReader): OGTrackVariableInstance {
    var owner: String? = null
    var variable: String? = null
    var stringValue: String? = null
    var numberValue: Double? = null
    var booleanValue: Boolean? = null
    var dateValue: ZonedDateTime? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // The Set_ flags tell an absent key apart from an explicit null. For example, {"owner": null}
    // sets ownerSet_ and writes null, while {} leaves owner at its constructor default.
    var ownerSet_: Boolean = false
    var variableSet_: Boolean = false
    var stringValueSet_: Boolean = false
    var numberValueSet_: Boolean = false
    var booleanValueSet_: Boolean = false
    var dateValueSet_: Boolean = false
    var syncTimeSet_: Boolean = false
    var deletedSet_: Boolean = false
    var hiddenSet_: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> {
           owner = nullableStringAdapter.fromJson(reader)
        ownerSet_ = true }
        1 -> {
           variable = nullableStringAdapter.fromJson(reader)
        variableSet_ = true }
        2 -> {
           stringValue = nullableStringAdapter.fromJson(reader)
        stringValueSet_ = true }
        3 -> {
           numberValue = nullableDoubleAdapter.fromJson(reader)
        numberValueSet_ = true }
        4 -> {
           booleanValue = nullableBooleanAdapter.fromJson(reader)
        booleanValueSet_ = true }
        5 -> {
           dateValue = nullableZonedDateTimeAdapter.fromJson(reader)
        dateValueSet_ = true }
        6 -> {
           // If "_id" is present but null, parsing stops with the JSON path in the error.
           objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
        }
        7 -> {
           createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        8 -> {
           updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        9 -> {
           syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
        syncTimeSet_ = true }
        10 -> {
           deleted = nullableBooleanAdapter.fromJson(reader)
        deletedSet_ = true }
        11 -> {
           hidden = nullableBooleanAdapter.fromJson(reader)
        hiddenSet_ = true }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The instance is built only after endObject, so every property starts at its default and is
    // then overwritten field by field.
    var result: OGTrackVariableInstance = OGTrackVariableInstance()
    when {
      ownerSet_ -> {
       result.owner = owner
      }
    }
    when {
      variableSet_ -> {
       result.variable = variable
      }
    }
    when {
      stringValueSet_ -> {
       result.stringValue = stringValue
      }
    }
    when {
      numberValueSet_ -> {
       result.numberValue = numberValue
      }
    }
    when {
      booleanValueSet_ -> {
       result.booleanValue = booleanValue
      }
    }
    when {
      dateValueSet_ -> {
       result.dateValue = dateValue
      }
    }
    // When a required key is missing, the value set by the no-argument constructor is kept instead
    // of throwing. Only an explicit null throws.
    result.objectId = objectId ?: result.objectId
    result.createdAt = createdAt ?: result.createdAt
    result.updatedAt = updatedAt ?: result.updatedAt
    when {
      syncTimeSet_ -> {
       result.syncTime = syncTime
      }
    }
    when {
      deletedSet_ -> {
       result.deleted = deleted
      }
    }
    when {
      hiddenSet_ -> {
       result.hidden = hidden
      }
    }
    return result
  }

  /**
   * A null value is rejected here, so callers that may hold null must go through nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: OGTrackVariableInstance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones, which are passed to their nullable adapters.
    // Whether a null key actually appears in the output depends on the writer's null settings.
    writer.beginObject()
    writer.name("owner")
    nullableStringAdapter.toJson(writer, value_.owner)
    writer.name("variable")
    nullableStringAdapter.toJson(writer, value_.variable)
    writer.name("stringValue")
    nullableStringAdapter.toJson(writer, value_.stringValue)
    writer.name("numberValue")
    nullableDoubleAdapter.toJson(writer, value_.numberValue)
    writer.name("booleanValue")
    nullableBooleanAdapter.toJson(writer, value_.booleanValue)
    writer.name("dateValue")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateValue)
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
   * The capacity of 45 is the exact output length: 21 characters of prefix, 23 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OGTrackVariableInstance").append(')')
  }
}
