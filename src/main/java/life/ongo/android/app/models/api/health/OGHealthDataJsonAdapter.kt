/*
 * Converts OGHealthData to and from a JSON object of 26 keys, several of which differ from the
 * property names (_id, community, user, and the session, pack and track ids). fromJson reads keys
 * in any order into locals and rejects a JSON null for non-nullable properties. It also clears one
 * bit of a mask for each defaulted property it sees. After the object closes, four required
 * properties are checked for presence. The mask then chooses between the plain constructor and the
 * defaults-aware one, so absent keys get the class's declared defaults. toJson writes every key
 * back in one fixed order.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGResourceFile

class OGHealthDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGHealthData>() {

    /**
     * A key's position here is the index selectName returns, and it must match the when branch and
     * the mask bit, which equals the parameter's position in the constructor; inserting a key in
     * the middle shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "community",
        "user",
        "source",
        "sourceId",
        "sourceName",
        "type",
        "name",
        "startDate",
        "startTime",
        "endDate",
        "endTime",
        "groupId",
        "refType",
        "refId",
        "refObj",
        "value",
        "units",
        "content",
        "sessionComplete",
        "sessionElement",
        "trackSession",
        "pack",
        "track",
        "createdAt",
        "updatedAt"
    )
    /**
     * One adapter per type serves every field of that type; the third argument is only the name
     * Moshi reports if the lookup fails, so it names just one of those fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "objectId"
    )
    /**
     * The non-null Double adapter turns a JSON null for startTime or endTime into an error; value
     * uses the boxed nullable adapter below instead.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "startTime"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupId")
    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> = moshi.adapter(
        OGResourceFile::class.java, emptySet(), "refObj"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")
    private val nullableOGHealthDataContentAdapter: JsonAdapter<OGHealthDataContent?> = moshi.adapter(
        OGHealthDataContent::class.java, emptySet(), "content"
    )
    /**
     * Resolved while this adapter is being constructed, so the Moshi instance must already handle
     * ZonedDateTime when this class is built.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "createdAt"
    )

    @Volatile
    private var constructorRef: Constructor<OGHealthData>? = null

    override fun fromJson(reader: JsonReader): OGHealthData {
        // All bits start set; bit n stands for constructor parameter n and stays set while that
        // key is absent.
        var i = -1
        var objectId: String? = null
        var communityId: String? = null
        var userId: String? = null
        var source: String? = null
        var sourceId: String? = null
        var sourceName: String? = null
        var type: String? = null
        var name: String? = null
        var startDate: String? = null
        // 0.0 is only a placeholder: if startTime is absent its bit stays set and the
        // constructor's own default replaces it.
        var startTime = 0.0
        var endDate: String? = null
        var endTime = 0.0
        var groupId: String? = null
        var refType: String? = null
        var refId: String? = null
        var refObj: OGResourceFile? = null
        var value: Double? = null
        var units: String? = null
        var content: OGHealthDataContent? = null
        var sessionCompleteId: String? = null
        var sessionElementId: String? = null
        var trackSessionId: String? = null
        var packId: String? = null
        var trackId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        // beginObject requires the next token to be an object, so a top-level array or null fails
        // here before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // _id, community, user and type never clear a bit because they have no
                    // default; their absence is reported only after the loop.
                    objectId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                1 -> {
                    communityId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("communityId", "community", reader)
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user", reader)
                }
                3 -> {
                    source = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source", "source", reader)
                    // Bits 3 to 5 and 7 to 25 belong to properties with defaults; bit 6 is type's
                    // position, which never gets cleared.
                    i = i and 0x8.inv()
                }
                4 -> {
                    sourceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceId", "sourceId", reader)
                    i = i and 0x10.inv()
                }
                5 -> {
                    sourceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceName", "sourceName", reader)
                    i = i and 0x20.inv()
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                7 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    i = i and 0x80.inv()
                }
                8 -> {
                    startDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                    i = i and 0x100.inv()
                }
                9 -> {
                    startTime = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                    i = i and 0x200.inv()
                }
                10 -> {
                    endDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                    i = i and 0x400.inv()
                }
                11 -> {
                    endTime = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                    i = i and 0x800.inv()
                }
                12 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // overrides the property's default, whereas an absent key keeps it.
                    groupId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x1000.inv()
                }
                13 -> {
                    refType = nullableStringAdapter.fromJson(reader)
                    i = i and 0x2000.inv()
                }
                14 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x4000.inv()
                }
                15 -> {
                    refObj = nullableOGResourceFileAdapter.fromJson(reader)
                    i = i and 0x8000.inv()
                }
                16 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    i = i and 0x10000.inv()
                }
                17 -> {
                    units = nullableStringAdapter.fromJson(reader)
                    i = i and 0x20000.inv()
                }
                18 -> {
                    content = nullableOGHealthDataContentAdapter.fromJson(reader)
                    i = i and 0x40000.inv()
                }
                19 -> {
                    sessionCompleteId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x80000.inv()
                }
                20 -> {
                    sessionElementId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x100000.inv()
                }
                21 -> {
                    trackSessionId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x200000.inv()
                }
                22 -> {
                    packId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x400000.inv()
                }
                23 -> {
                    trackId = nullableStringAdapter.fromJson(reader)
                    i = i and 0x800000.inv()
                }
                24 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    i = i and 0x1000000.inv()
                }
                25 -> {
                    updatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    i = i and 0x2000000.inv()
                }
            }
        }
        // The closing brace must be consumed before any result is built; missing required keys are
        // reported only after this point.
        reader.endObject()
        // -67108793 is -1 with bits 3–5 and 7–25 cleared: all 26 bits sum to 67108863, minus bits
        // 0, 1, 2 and 6 (71) gives 67108792, and -1 minus that is -67108793. Equality means every
        // defaulted key appeared, so no default is needed.
        return if (i == -67108793) {
            // The as String casts cannot fail here, because the mask proves each of those keys was
            // read and their branches already threw on null.
            OGHealthData(
                objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
                communityId = communityId ?: throw Util.missingProperty("communityId", "community", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user", reader),
                source = source as String,
                sourceId = sourceId as String,
                sourceName = sourceName as String,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name as String,
                startDate = startDate as String,
                startTime = startTime,
                endDate = endDate as String,
                endTime = endTime,
                groupId = groupId,
                refType = refType,
                refId = refId,
                refObj = refObj,
                value = value,
                units = units,
                content = content,
                sessionCompleteId = sessionCompleteId,
                sessionElementId = sessionElementId,
                trackSessionId = trackSessionId,
                packId = packId,
                trackId = trackId,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        } else {
            // Reached whenever any defaulted key is absent; the parameter list must mirror the
            // primary constructor's order and types, followed by the Int mask and the marker, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructorRef = this.constructorRef
                ?: OGHealthData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    OGResourceFile::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    OGHealthDataContent::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Required properties are still checked here. For absent defaulted properties, the
            // null or 0.0 locals only fill their slots, and the set bits in i tell the constructor
            // to ignore them. For example, if only sourceName is missing, bit 5 stays set and i is
            // -67108793 | 0x20, which is -67108761.
            constructorRef.newInstance(
                objectId ?: throw Util.missingProperty("objectId", "_id", reader),
                communityId ?: throw Util.missingProperty(
                    "communityId",
                    "community",
                    reader
                ),
                userId ?: throw Util.missingProperty("userId", "user", reader),
                source,
                sourceId,
                sourceName,
                type ?: throw Util.missingProperty("type", "type", reader),
                name,
                startDate,
                startTime,
                endDate,
                endTime,
                groupId,
                refType,
                refId,
                refObj,
                value,
                units,
                content,
                sessionCompleteId,
                sessionElementId,
                trackSessionId,
                packId,
                trackId,
                createdAt,
                updatedAt,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGHealthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options and under their JSON names; null nullable
        // fields go through the writer's null handling, which leaves them out unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("community")
        stringAdapter.toJson(writer, value_.communityId)
        writer.name("user")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("sourceName")
        stringAdapter.toJson(writer, value_.sourceName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")
        // startTime and endTime are non-null Doubles, so they are written even when they hold 0.0.
        doubleAdapter.toJson(writer, value_.startTime)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("endTime")
        doubleAdapter.toJson(writer, value_.endTime)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("refType")
        nullableStringAdapter.toJson(writer, value_.refType)
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("refObj")
        nullableOGResourceFileAdapter.toJson(writer, value_.refObj)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("units")
        nullableStringAdapter.toJson(writer, value_.units)
        writer.name("content")
        nullableOGHealthDataContentAdapter.toJson(writer, value_.content)
        writer.name("sessionComplete")
        nullableStringAdapter.toJson(writer, value_.sessionCompleteId)
        writer.name("sessionElement")
        nullableStringAdapter.toJson(writer, value_.sessionElementId)
        writer.name("trackSession")
        nullableStringAdapter.toJson(writer, value_.trackSessionId)
        writer.name("pack")
        nullableStringAdapter.toJson(writer, value_.packId)
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.name("createdAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(OGHealthData)", so the builder never has
        // to grow.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OGHealthData").append(')')
        }
    }
}
