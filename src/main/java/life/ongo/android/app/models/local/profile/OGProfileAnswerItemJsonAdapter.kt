/*
 * Converts OGProfileAnswerItem to and from JSON with Moshi, mapping thirteen JSON keys onto the
 * answer plus the fields it inherits from OGProfileTimelineItem. The constructor gets one delegate
 * adapter per value type from the given Moshi instance, and fromJson and toJson send each key
 * through the matching delegate. Reading first gathers values into locals, then builds a fresh
 * item and copies over only the keys that were present, so absent keys keep the item's own
 * defaults. Writing emits every key in a fixed order.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class OGProfileAnswerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileAnswerItem>() {
    /**
     * These positions are the indices that selectName returns and that the when branches in
     * fromJson match on, so inserting or reordering a key means renumbering those branches; note
     * that "_id" fills objectId and "object" fills answer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object",
            "user", "community", "date", "objType", "objRef", "_isSeparator", "_id", "createdAt",
            "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableOGProfileCommunityAnswerAdapter:
            JsonAdapter<OGProfileCommunityAnswer?> = moshi.adapter<OGProfileCommunityAnswer?>(
            OGProfileCommunityAnswer::class.java, emptySet(), "answer")

    /**
     * One adapter serves three keys, user, community and objRef, since all three are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "userId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter:
            JsonAdapter<OGProfileTimelineType?> = moshi.adapter<OGProfileTimelineType?>(
            OGProfileTimelineType::class.java, emptySet(), "objType")

    /**
     * Boolean::class.java is the primitive type, so this adapter never yields null;
     * nullableBooleanAdapter below asks for the boxed javaObjectType so it can.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "_isSeparator")

    /**
     * The non-null string and date adapters back the required fields objectId, createdAt and
     * updatedAt, so a JSON null for any of them makes fromJson throw instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Each nullable field pairs a value with a *Set flag, so an explicit null can be told apart
     * from a missing key. For example, {"user":null} sets userIdSet and assigns null, while {}
     * leaves userId at whatever OGProfileAnswerItem() starts with. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): OGProfileAnswerItem {
        reader.beginObject()
        var answer: OGProfileCommunityAnswer? = null
        var userId: String? = null
        var communityId: String? = null
        var date: ZonedDateTime? = null
        var objType: OGProfileTimelineType? = null
        var objRef: String? = null
        var _isSeparator: Boolean? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var answerSet: Boolean = false
        var userIdSet: Boolean = false
        var communityIdSet: Boolean = false
        var dateSet: Boolean = false
        var objTypeSet: Boolean = false
        var objRefSet: Boolean = false
        var syncTimeSet: Boolean = false
        var deletedSet: Boolean = false
        var hiddenSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    answer = nullableOGProfileCommunityAnswerAdapter.fromJson(reader)
                    answerSet = true
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                2 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                3 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateSet = true
                }
                4 -> {
                    objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objTypeSet = true
                }
                5 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = true
                }
                // Required keys have no flag. A null value throws unexpectedNull, naming the
                // property and the JSON key, and a missing key is handled later by the elvis
                // fallback.
                6 -> {
                    _isSeparator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator",
                            "_isSeparator", reader)
                }
                7 -> {
                    // The error names both the property objectId and the JSON key _id because the
                    // two differ.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
                            reader)
                }
                8 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                9 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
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
                    // Unknown keys yield -1. The name and its whole value, even a nested object or
                    // array, must both be consumed, or the reader would be misaligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values go onto a new instance only after the whole object has been read, so a parse
        // failure midway never produces a partly filled item.
        return OGProfileAnswerItem().apply {
            if (answerSet) {
                this.answer = answer
            }
            if (userIdSet) {
                this.userId = userId
            }
            if (communityIdSet) {
                this.communityId = communityId
            }
            if (dateSet) {
                this.date = date
            }
            if (objTypeSet) {
                this.objType = objType
            }
            if (objRefSet) {
                this.objRef = objRef
            }
            // A required field's local stays null only when its key was absent, so the field then
            // keeps the instance's current value.
            this._isSeparator = _isSeparator ?: this._isSeparator
            this.objectId = objectId ?: this.objectId
            this.createdAt = createdAt ?: this.createdAt
            this.updatedAt = updatedAt ?: this.updatedAt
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

    /**
     * Writes all thirteen keys in the same order as options. Nullable values are passed on as
     * null, and whether those keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OGProfileAnswerItem?) {
        // A null item is rejected outright; to allow null output, wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        nullableOGProfileCommunityAnswerAdapter.toJson(writer, value.answer)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value.communityId)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value.date)
        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(writer, value.objType)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value.objRef)
        writer.name("_isSeparator")
        booleanAdapter.toJson(writer, value._isSeparator)
        writer.name("_id")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }

    /**
     * The 41 only presizes the builder; the resulting text is always the same.
     */
    override fun toString(): kotlin.String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OGProfileAnswerItem").append(')')
    }
}
