/*
 * Converts one JSON object to an OGElement and back with Moshi, covering the twenty-three keys in
 * options. Nested values go to adapters for OGCondition lists, OGResourceFile, OGElementContent,
 * activity template and metric lists, and ZonedDateTime. Required properties are tracked by
 * whether their local ends up non-null, and nullable ones by a bit in mask0. Both kinds are
 * applied, after the object is fully read, to an OGElement built with its no-argument constructor.
 * toJson writes every key in the order of options. Two keys differ from their property names:
 * "trackSession" fills sessionId and "_id" fills objectId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import com.squareup.moshi.Types

public class OGElementJsonAdapter(moshi: Moshi) : JsonAdapter<OGElement>() {
    /**
     * Index order here fixes the when cases and, for nullable properties, the mask bit (bit n for
     * index n). The seven required keys, at indices 0, 3, 4, 5, 17, 18 and 19, own no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackSession", "title",
            "description", "type", "ordering", "conditionJoin", "conditions",
            "resourceFile", "resourceFile2", "content", "activityTemplates", "infoResourceFile",
            "infoTitle", "infoDescription", "captureMetrics", "isHiddenInPreview",
            "elapsedTime", "_id", "createdAt", "updatedAt", "syncTime", "deleted",
            "hidden")

    /**
     * Both string adapters are looked up for String::class.java and differ only in their declared
     * Kotlin type. Nulls on the four required string keys (trackSession, type, conditionJoin, _id)
     * are rejected by the elvis throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "title")

    /**
     * Int::class.java is the primitive int type, unlike the boxed types requested for the nullable
     * Boolean and Long adapters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "ordering")

    private val nullableListOfOGConditionAdapter: JsonAdapter<List<OGCondition>?> =
            moshi.adapter<List<OGCondition>?>(Types.newParameterizedType(List::class.java,
                    OGCondition::class.java), emptySet(), "conditions")

    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
            moshi.adapter<OGResourceFile?>(OGResourceFile::class.java, emptySet(),
                    "resourceFile")

    private val nullableOGElementContentAdapter: JsonAdapter<OGElementContent?> =
            moshi.adapter<OGElementContent?>(OGElementContent::class.java, emptySet(),
                    "content")

    private val nullableListOfOGActivityTemplateAdapter:
            JsonAdapter<List<OGActivityTemplate>?> =
            moshi.adapter<List<OGActivityTemplate>?>(Types.newParameterizedType(List::class.java,
                    OGActivityTemplate::class.java), emptySet(), "activityTemplates")

    private val nullableListOfOGActivityMetricAdapter:
            JsonAdapter<List<OGActivityMetric>?> =
            moshi.adapter<List<OGActivityMetric>?>(Types.newParameterizedType(List::class.java,
                    OGActivityMetric::class.java), emptySet(), "captureMetrics")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "isHiddenInPreview")

    /**
     * Boxed Long so that elapsedTime may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
            Long::class.javaObjectType, emptySet(), "elapsedTime")

    /**
     * Both date adapters resolve ZonedDateTime, for which Moshi has no built-in adapter. The Moshi
     * instance passed in must have one registered, or construction of this adapter fails here.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * The capacity 31 equals the length of the result, GeneratedJsonAdapter(OGElement).
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OGElement")
                .append(')')
    }


    /**
     * Absent keys leave the constructor's defaults in place for every property. An explicit null
     * on one of the seven required keys throws the exception from Util.unexpectedNull,
     * which names both the property and the JSON key. An explicit null on any other key overwrites
     * the default with null.
     */
    public override fun fromJson(reader: JsonReader): OGElement {
        // Required and nullable properties alike start as null locals. For a required one, a null
        // after the loop can only mean the key was absent, because a present null throws.
        var sessionId: String? = null
        var title: String? = null
        var description: String? = null
        var type: String? = null
        var ordering: Int? = null
        var conditionJoin: String? = null
        var conditions: List<OGCondition>? = null
        var resourceFile: OGResourceFile? = null
        var resourceFile2: OGResourceFile? = null
        var content: OGElementContent? = null
        var activityTemplates: List<OGActivityTemplate>? = null
        var infoResourceFile: OGResourceFile? = null
        var infoTitle: String? = null
        var infoDescription: String? = null
        var captureMetrics: List<OGActivityMetric>? = null
        var isHiddenInPreview: Boolean? = null
        var elapsedTime: Long? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // A cleared bit marks a nullable property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their value, so extra fields in the payload
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No mask bit for required keys: a non-null local alone proves the key was
                    // present.
                    sessionId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sessionId",
                                    "trackSession", reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Example: title is index 1, so the AND with 0xfffffffd clears bit 1 and the
                    // later test against 0x2 copies title, even when it is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    ordering = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ordering", "ordering", reader)
                }
                5 -> {
                    conditionJoin = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("conditionJoin", "conditionJoin",
                                    reader)
                }
                6 -> {
                    conditions = nullableListOfOGConditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    resourceFile = nullableOGResourceFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    resourceFile2 = nullableOGResourceFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    content = nullableOGElementContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    activityTemplates = nullableListOfOGActivityTemplateAdapter.fromJson(
                            reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    infoResourceFile = nullableOGResourceFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    infoTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    infoDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    captureMetrics = nullableListOfOGActivityMetricAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    isHiddenInPreview = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    elapsedTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    objectId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                18 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createdAt", "createdAt",
                                    reader)
                }
                19 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updatedAt", "updatedAt",
                                    reader)
                }
                20 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    // syncTime is index 20, so its bit is 0x100000. Bits 17 to 19 correspond to
                    // the required _id, createdAt and updatedAt and are never cleared.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        reader.endObject()
        // Built only after the whole object is read, so any throw above leaves no partial
        // OGElement.
        val element = OGElement()
        // When trackSession was absent, the local is still null and the elvis keeps the
        // constructor's sessionId. A present null never reaches this line because it threw while
        // reading.
        element.sessionId = sessionId ?: element.sessionId
        if ((mask0 and 0x2) == 0) {
            element.title = title
        }
        if ((mask0 and 0x4) == 0) {
            element.description = description
        }
        element.type = type ?: element.type
        // Same pattern for ordering: the Int? local falls back to the constructor's ordering when
        // the key was absent.
        element.ordering = ordering ?: element.ordering
        element.conditionJoin = conditionJoin ?: element.conditionJoin
        if ((mask0 and 0x40) == 0) {
            element.conditions = conditions
        }
        if ((mask0 and 0x80) == 0) {
            element.resourceFile = resourceFile
        }
        if ((mask0 and 0x100) == 0) {
            element.resourceFile2 = resourceFile2
        }
        if ((mask0 and 0x200) == 0) {
            element.content = content
        }
        if ((mask0 and 0x400) == 0) {
            element.activityTemplates = activityTemplates
        }
        if ((mask0 and 0x800) == 0) {
            element.infoResourceFile = infoResourceFile
        }
        if ((mask0 and 0x1000) == 0) {
            element.infoTitle = infoTitle
        }
        if ((mask0 and 0x2000) == 0) {
            element.infoDescription = infoDescription
        }
        if ((mask0 and 0x4000) == 0) {
            element.captureMetrics = captureMetrics
        }
        if ((mask0 and 0x8000) == 0) {
            element.isHiddenInPreview = isHiddenInPreview
        }
        if ((mask0 and 0x10000) == 0) {
            element.elapsedTime = elapsedTime
        }
        // _id, createdAt and updatedAt follow the required pattern. For example, a payload whose
        // only key is "_id":"a1" sets objectId to "a1" and leaves createdAt and updatedAt at the
        // constructor's values.
        element.objectId = objectId ?: element.objectId
        element.createdAt = createdAt ?: element.createdAt
        element.updatedAt = updatedAt ?: element.updatedAt
        if ((mask0 and 0x100000) == 0) {
            element.syncTime = syncTime
        }
        if ((mask0 and 0x200000) == 0) {
            element.deleted = deleted
        }
        if ((mask0 and 0x400000) == 0) {
            element.hidden = hidden
        }
        return element
    }


    public override fun toJson(writer: JsonWriter, value_: OGElement?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty-three keys are written, including required ones whose value came from the
        // constructor because the key was absent on read. Null nullable properties are emitted or
        // dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        // sessionId goes out under "trackSession" and, below, objectId under "_id", mirroring the
        // mapping used when reading.
        writer.name("trackSession")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("ordering")
        intAdapter.toJson(writer, value_.ordering)
        writer.name("conditionJoin")
        stringAdapter.toJson(writer, value_.conditionJoin)
        writer.name("conditions")
        nullableListOfOGConditionAdapter.toJson(writer, value_.conditions)
        writer.name("resourceFile")
        nullableOGResourceFileAdapter.toJson(writer, value_.resourceFile)
        writer.name("resourceFile2")
        nullableOGResourceFileAdapter.toJson(writer, value_.resourceFile2)
        writer.name("content")
        nullableOGElementContentAdapter.toJson(writer, value_.content)
        writer.name("activityTemplates")
        nullableListOfOGActivityTemplateAdapter.toJson(writer, value_.activityTemplates)
        writer.name("infoResourceFile")
        nullableOGResourceFileAdapter.toJson(writer, value_.infoResourceFile)
        writer.name("infoTitle")
        nullableStringAdapter.toJson(writer, value_.infoTitle)
        writer.name("infoDescription")
        nullableStringAdapter.toJson(writer, value_.infoDescription)
        writer.name("captureMetrics")
        nullableListOfOGActivityMetricAdapter.toJson(writer, value_.captureMetrics)
        writer.name("isHiddenInPreview")
        nullableBooleanAdapter.toJson(writer, value_.isHiddenInPreview)
        writer.name("elapsedTime")
        nullableLongAdapter.toJson(writer, value_.elapsedTime)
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
