/*
 * Converts OGRunWorkoutData to and from a JSON object with Moshi, one property at a time. fromJson
 * reads each key through the options table into a local variable and records in a bit mask which
 * optional keys it saw. It then builds a default OGRunWorkoutData and copies over only those
 * values, so absent keys keep the object's own defaults. toJson writes the same 27 keys in a fixed
 * order. Several properties use other JSON names, such as communityId as "community" and objectId
 * as "_id", and reading and writing use the same names.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

/**
 * The Moshi instance is used only during construction, to look up the child adapters held in the
 * fields below. Each call works on its own local variables, so no state carries over between
 * calls.
 */
class OGRunWorkoutDataJsonAdapter(moshi: Moshi) : JsonAdapter<OGRunWorkoutData>() {
  /**
   * Expects the reader to be at a JSON object; anything else fails in beginObject. Unknown keys
   * are skipped along with their values. A key that appears twice is read twice, and the later
   * value wins.
   */
  public override fun fromJson(reader: JsonReader): OGRunWorkoutData {
    // Every local starts as null, so a missing key and an explicit JSON null look the same here.
    // Only the mask tells them apart.
    var type: String? = null
    var owner: String? = null
    var source: String? = null
    var sourceId: String? = null
    var sourceName: String? = null
    var communityId: String? = null
    var trackId: String? = null
    var sessionId: String? = null
    var sessionElementId: String? = null
    var sessionTitle: String? = null
    var trackTitle: String? = null
    var startDate: ZonedDateTime? = null
    var startLatLng: OGCoordinate? = null
    var stopLatLng: OGCoordinate? = null
    var runDuration: Double? = null
    var runDistance: Double? = null
    var timezone: String? = null
    var mood: String? = null
    var tags: List<String>? = null
    var locations: List<OGLocationDataPoint?>? = null
    var locationIds: List<String>? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    reader.beginObject()
    // All 32 bits start set. Reading the key at options index i clears bit i for indices 0–20 and
    // bit i+4 for indices 24–26. The required keys at 21–23 clear no bit, so their presence is
    // judged instead by whether the local is non-null.
    var _mask0 = -1
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 when the key is not in that list.
      // The branch numbers must therefore stay in step with the order of the names in options.
      when (reader.selectName(options)) {
        -1 -> {
          // skipName then skipValue drops the whole unknown entry, including any nested objects
          // and arrays.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Example: {"type": null} reaches this branch, leaves type null and turns -1
          // (0xffffffff) into 0xfffffffe. Bit 0 is now clear, so the null is later copied over the
          // default. Without a "type" key, bit 0 stays set and the default survives.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          owner = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          source = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sourceName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sessionElementId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sessionTitle = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          trackTitle = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          startDate = nullableZonedDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          startLatLng = nullableOGCoordinateAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffefff.toInt()
        }
        13 -> {
          stopLatLng = nullableOGCoordinateAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          runDuration = nullableDoubleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          runDistance = nullableDoubleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          mood = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          locations = nullableListOfNullableOGLocationDataPointAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          locationIds = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffefffff.toInt()
        }
        // The JSON key is "_id". An explicit null throws the exception built by
        // Util.unexpectedNull. A missing key is not an error and leaves the default in
        // place. createdAt and updatedAt follow the same rule.
        21 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
            reader)
        22 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        23 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        24 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          // syncTime sits at options index 24 but clears bit 28, which is the bit tested with
          // 0x10000000 when the object is built.
          _mask0 = _mask0 and 0xefffffff.toInt()
        }
        25 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xdfffffff.toInt()
        }
        26 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xbfffffff.toInt()
        }
        else -> {
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader just after this object for whatever
    // the caller reads next.
    reader.endObject()
    // The no-argument constructor supplies every default. Each property is then overwritten only
    // under the conditions below.
    val data = OGRunWorkoutData()
    // A cleared bit in _mask0 marks a property that was present in the JSON
    if ((_mask0 and 0x1) == 0) data.type = type
    if ((_mask0 and 0x2) == 0) data.owner = owner
    if ((_mask0 and 0x4) == 0) data.source = source
    if ((_mask0 and 0x8) == 0) data.sourceId = sourceId
    if ((_mask0 and 0x10) == 0) data.sourceName = sourceName
    if ((_mask0 and 0x20) == 0) data.communityId = communityId
    if ((_mask0 and 0x40) == 0) data.trackId = trackId
    if ((_mask0 and 0x80) == 0) data.sessionId = sessionId
    if ((_mask0 and 0x100) == 0) data.sessionElementId = sessionElementId
    if ((_mask0 and 0x200) == 0) data.sessionTitle = sessionTitle
    if ((_mask0 and 0x400) == 0) data.trackTitle = trackTitle
    if ((_mask0 and 0x800) == 0) data.startDate = startDate
    if ((_mask0 and 0x1000) == 0) data.startLatLng = startLatLng
    if ((_mask0 and 0x2000) == 0) data.stopLatLng = stopLatLng
    if ((_mask0 and 0x4000) == 0) data.runDuration = runDuration
    if ((_mask0 and 0x8000) == 0) data.runDistance = runDistance
    if ((_mask0 and 0x10000) == 0) data.timezone = timezone
    if ((_mask0 and 0x20000) == 0) data.mood = mood
    if ((_mask0 and 0x40000) == 0) data.tags = tags
    if ((_mask0 and 0x80000) == 0) data.locations = locations as List<OGLocationDataPoint>?
    if ((_mask0 and 0x100000) == 0) data.locationIds = locationIds
    // These three properties have no mask bit. A non-null value read from JSON replaces the
    // default; otherwise the constructor's value stays. An explicit null has already thrown during
    // reading, so a null here only means the key was absent.
    data.objectId = objectId ?: data.objectId
    data.createdAt = createdAt ?: data.createdAt
    data.updatedAt = updatedAt ?: data.updatedAt
    if ((_mask0 and 0x10000000) == 0) data.syncTime = syncTime
    if ((_mask0 and 0x20000000) == 0) data.deleted = deleted
    if ((_mask0 and 0x40000000) == 0) data.hidden = hidden
    return data
  }

  /**
   * Writes one JSON object with every key in the order below. Each key's value comes from the
   * matching property and passes through the same child adapters used for reading.
   */
  public override fun toJson(writer: JsonWriter, `value`: OGRunWorkoutData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With Moshi's default writer settings, a name followed by a null value is dropped. Null
    // properties are therefore left out of the output unless the writer has serializeNulls set.
    writer.name("type")
    nullableStringAdapter.toJson(writer, `value`.type)
    writer.name("owner")
    nullableStringAdapter.toJson(writer, `value`.owner)
    writer.name("source")
    nullableStringAdapter.toJson(writer, `value`.source)
    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, `value`.sourceId)
    writer.name("sourceName")
    nullableStringAdapter.toJson(writer, `value`.sourceName)
    // communityId is written as "community", and the next three ids also drop the "Id" suffix.
    // This matches names 5–8 in options.
    writer.name("community")
    nullableStringAdapter.toJson(writer, `value`.communityId)
    writer.name("track")
    nullableStringAdapter.toJson(writer, `value`.trackId)
    writer.name("session")
    nullableStringAdapter.toJson(writer, `value`.sessionId)
    writer.name("sessionElement")
    nullableStringAdapter.toJson(writer, `value`.sessionElementId)
    writer.name("sessionTitle")
    nullableStringAdapter.toJson(writer, `value`.sessionTitle)
    writer.name("trackTitle")
    nullableStringAdapter.toJson(writer, `value`.trackTitle)
    writer.name("startDate")
    nullableZonedDateTimeAdapter.toJson(writer, `value`.startDate)
    // startLatLng and stopLatLng are written as "startLocation" and "stopLocation", the same names
    // options maps back to them.
    writer.name("startLocation")
    nullableOGCoordinateAdapter.toJson(writer, `value`.startLatLng)
    writer.name("stopLocation")
    nullableOGCoordinateAdapter.toJson(writer, `value`.stopLatLng)
    writer.name("runDuration")
    nullableDoubleAdapter.toJson(writer, `value`.runDuration)
    writer.name("runDistance")
    nullableDoubleAdapter.toJson(writer, `value`.runDistance)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, `value`.timezone)
    writer.name("mood")
    nullableStringAdapter.toJson(writer, `value`.mood)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, `value`.tags)
    writer.name("locations")
    nullableListOfNullableOGLocationDataPointAdapter.toJson(writer, `value`.locations)
    writer.name("locationIds")
    nullableListOfStringAdapter.toJson(writer, `value`.locationIds)
    // objectId is written under "_id" using the non-null String adapter, the same key that options
    // maps to index 21 on reading.
    writer.name("_id")
    stringAdapter.toJson(writer, `value`.objectId)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, `value`.createdAt)
    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, `value`.updatedAt)
    writer.name("syncTime")
    nullableZonedDateTimeAdapter.toJson(writer, `value`.syncTime)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, `value`.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, `value`.hidden)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 16 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OGRunWorkoutData").append(')') }

  /**
   * Holds the 27 JSON key names in the order selectName numbers them. Inserting or reordering a
   * name shifts every later branch index in fromJson and the mask bits tied to those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "owner",
      "source", "sourceId", "sourceName", "community", "track", "session", "sessionElement",
      "sessionTitle", "trackTitle", "startDate", "startLocation", "stopLocation", "runDuration",
      "runDistance", "timezone", "mood", "tags", "locations", "locationIds", "_id", "createdAt",
      "updatedAt", "syncTime", "deleted", "hidden")

  /**
   * This one adapter serves every optional String property, not just type. The trailing name is
   * only the property name passed to Moshi with the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")

  private val nullableOGCoordinateAdapter: JsonAdapter<OGCoordinate?> =
      moshi.adapter(OGCoordinate::class.java, emptySet(), "startLatLng")

  /**
   * javaObjectType requests the boxed Double, whose Moshi adapter accepts a JSON null, unlike the
   * primitive double adapter. It is shared by runDuration and runDistance.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "runDuration")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * The element adapter for OGLocationDataPoint is found through Moshi from this parameterized
   * List type. The same instance also writes locations back out.
   */
  private val nullableListOfNullableOGLocationDataPointAdapter: JsonAdapter<List<OGLocationDataPoint?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGLocationDataPoint::class.java), emptySet(),
      "locations")

  /**
   * Used only for the required "_id" key. It is held apart from nullableStringAdapter to match the
   * non-null property type, as is the ZonedDateTime adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * Uses the boxed Boolean so that a JSON null can be read into deleted and hidden.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")
}
