/*
 * Converts OGProfileRunWorkoutDataItem objects to and from JSON with Moshi, covering the "object"
 * payload and the timeline fields the item inherits. Several keys differ from the property names:
 * "object" maps to runWorkoutData, "user" to userId, "community" to communityId and "_id" to
 * objectId. toJson writes all thirteen keys in the order of options. fromJson accepts keys in any
 * order, fills locals, and then copies them onto a newly constructed item, so missing keys keep
 * whatever the no-arg constructor set. A JSON null is accepted for the nullable fields but
 * rejected for _isSeparator, objectId, createdAt and updatedAt.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGRunWorkoutData

@Suppress("NAME_SHADOWING")
class OGProfileRunWorkoutDataItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OGProfileRunWorkoutDataItem>() {
    /**
     * Each name's index must match its branch number in fromJson; for example, "_id" is index 7
     * and is handled by branch 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object",
            "user", "community", "date", "objType", "objRef", "_isSeparator", "_id", "createdAt",
            "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableOGRunWorkoutDataAdapter: JsonAdapter<OGRunWorkoutData?> = moshi.adapter<OGRunWorkoutData>(OGRunWorkoutData::class.java,
            emptySet(), "runWorkoutData")

    /**
     * One adapter serves userId, communityId and objRef; the name argument only labels error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")

    /**
     * Used for date and syncTime, both of which accept JSON null.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
            emptySet(), "date")

    /**
     * objType values are converted by whatever adapter Moshi supplies for OGProfileTimelineType.
     */
    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> = moshi.adapter<OGProfileTimelineType>(OGProfileTimelineType::class.java,
            emptySet(), "objType")

    /**
     * This non-null Boolean adapter is used only for _isSeparator; deleted and hidden use the
     * boxed, nullable adapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "_isSeparator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
            emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "deleted")

    /**
     * A null item throws instead of writing JSON null, so callers that need to write null must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileRunWorkoutDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order follows options, with the "object" payload first and the inherited fields
        // after it.
        writer.beginObject()
        writer.name("object")
        this.nullableOGRunWorkoutDataAdapter.toJson(writer, value_.runWorkoutData)

        writer.name("user")
        this.nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("community")
        this.nullableStringAdapter.toJson(writer, value_.communityId)

        writer.name("date")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.date)

        writer.name("objType")
        this.nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)

        writer.name("objRef")
        this.nullableStringAdapter.toJson(writer, value_.objRef)

        writer.name("_isSeparator")
        this.booleanAdapter.toJson(writer, value_._isSeparator)

        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.objectId)

        writer.name("createdAt")
        this.zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        this.zonedDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.name("syncTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)

        writer.name("deleted")
        this.nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        this.nullableBooleanAdapter.toJson(writer, value_.hidden)

        writer.endObject()
    }

    /**
     * Each nullable property carries a Set flag, so an explicit null overwrites the constructed
     * default while a missing key leaves it alone. Non-null properties use a null local to mean
     * the key was missing.
     */
    override fun fromJson(reader: JsonReader): OGProfileRunWorkoutDataItem {
        var runWorkoutData: OGRunWorkoutData? = null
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
        var runWorkoutDataSet = false
        var userIdSet = false
        var communityIdSet = false
        var dateSet = false
        var objTypeSet = false
        var objRefSet = false
        var syncTimeSet = false
        var deletedSet = false
        var hiddenSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    runWorkoutData = this.nullableOGRunWorkoutDataAdapter.fromJson(reader)
                    runWorkoutDataSet = true
                }
                1 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                2 -> {
                    communityId = this.nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                3 -> {
                    date = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    dateSet = true
                }
                4 -> {
                    objType = this.nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objTypeSet = true
                }
                5 -> {
                    objRef = this.nullableStringAdapter.fromJson(reader)
                    objRefSet = true
                }
                6 -> {
                    // When "_isSeparator" is present it must be a JSON boolean; a null throws with
                    // the property and key names.
                    _isSeparator = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator",
                            "_isSeparator", reader)
                }
                7 -> {
                    // The error names the property objectId but the JSON key "_id", so messages
                    // point to the key as it is spelled in the input.
                    objectId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                            "_id", reader)
                }
                8 -> {
                    createdAt = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                9 -> {
                    updatedAt = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                10 -> {
                    syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                11 -> {
                    deleted = this.nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                12 -> {
                    hidden = this.nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                -1 -> {
                    // Keys not in options are dropped together with their values and never reach
                    // the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Values are assigned after construction, so the properties inherited from
        // OGProfileTimelineItem must be settable. If a key repeats in the input, the last value
        // read wins.
        val result = OGProfileRunWorkoutDataItem()
        // Example: "object": null sets runWorkoutDataSet and stores null, while input with no
        // "object" key keeps the constructor's value.
        if (runWorkoutDataSet) result.runWorkoutData = runWorkoutData
        if (userIdSet) result.userId = userId
        if (communityIdSet) result.communityId = communityId
        if (dateSet) result.date = date
        if (objTypeSet) result.objType = objType
        if (objRefSet) result.objRef = objRef
        // Non-null properties keep the constructed value when their key is missing; for example,
        // input containing only "_id" changes objectId and nothing else.
        result._isSeparator = _isSeparator ?: result._isSeparator
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt
        if (syncTimeSet) result.syncTime = syncTime
        if (deletedSet) result.deleted = deleted
        if (hiddenSet) result.hidden = hidden
        return result
    }

    /**
     * The capacity of 49 equals the output length: 21 characters for "GeneratedJsonAdapter(", 27
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(49).apply {
        append("GeneratedJsonAdapter(")
        append("OGProfileRunWorkoutDataItem")
        append(')')
    }.toString()
}
