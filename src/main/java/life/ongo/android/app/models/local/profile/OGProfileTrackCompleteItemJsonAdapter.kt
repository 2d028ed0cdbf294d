/*
 * Reads and writes OGProfileTrackCompleteItem as a JSON object through Moshi, with one field
 * adapter per value type created once in the constructor. toJson always emits the thirteen keys in
 * the order of the options list. fromJson takes keys in any order, keeps each value in a local,
 * and finally assigns the locals onto a new OGProfileTrackCompleteItem(). Values the JSON never
 * mentions are not assigned, so the constructor's defaults survive.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGTrackComplete

class OGProfileTrackCompleteItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGProfileTrackCompleteItem>() {
    /**
     * The position of each name is the number selectName yields, so this list and the when
     * branches in fromJson must stay in the same order; "_id" is 7 and "syncTime" is 10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("object", "user", "community", "date", "objType", "objRef",
            "_isSeparator", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * The last argument is the property label Moshi uses in its error messages; it does not affect
     * conversion.
     */
    private val nullableOGTrackCompleteAdapter: JsonAdapter<OGTrackComplete?> = moshi.adapter(
        OGTrackComplete::class.java, emptySet(), "trackComplete")

    /**
     * Shared by "user", "community" and "objRef" despite the userId label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter:
            JsonAdapter<OGProfileTimelineType?> = moshi.adapter(OGProfileTimelineType::class.java,
        emptySet(), "objType")

    /**
     * Backs _isSeparator, one of the four properties that must not be null on the wire; objectId,
     * createdAt and updatedAt use the two adapters below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "_isSeparator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "deleted")

    /**
     * A null item is refused here; callers needing null output must wrap the adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileTrackCompleteItem?) {
        if (value_ == null) {
            // Need to handle value being null.

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written unconditionally and in options order; nothing on this path checks the
        // non-null properties for null.
        writer.beginObject()
        writer.name("object")
        nullableOGTrackCompleteAdapter.toJson(writer, value_.trackComplete)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date)
        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value_.objRef)
        writer.name("_isSeparator")
        booleanAdapter.toJson(writer, value_._isSeparator)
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
     * The loop stores each recognised value in a local, then the apply block assigns them. For
     * nullable properties a "_set" flag marks presence, so {"objRef": null} clears objRef to null,
     * whereas omitting "objRef" keeps the default set by OGProfileTrackCompleteItem().
     */
    override fun fromJson(reader: JsonReader): OGProfileTrackCompleteItem {
        var trackComplete: OGTrackComplete? = null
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
        // No flag is kept for _isSeparator, objectId, createdAt or updatedAt, since a null local
        // already means their key never appeared.
        var trackComplete_set = false
        var userId_set = false
        var communityId_set = false
        var date_set = false
        var objType_set = false
        var objRef_set = false
        var syncTime_set = false
        var deleted_set = false
        var hidden_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are read again and replace the earlier local, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // object
                    trackComplete = nullableOGTrackCompleteAdapter.fromJson(reader)
                    trackComplete_set = true
                }
                1 -> {
                    // user
                    userId = nullableStringAdapter.fromJson(reader)
                    userId_set = true
                }
                2 -> {
                    // community
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityId_set = true
                }
                3 -> {
                    // date
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    date_set = true
                }
                4 -> {
                    // objType
                    objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objType_set = true
                }
                5 -> {
                    // objRef
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRef_set = true
                }
                // An explicit null throws the exception from Util.unexpectedNull with the property
                // name, the JSON key and the reader's path, instead of storing null.
                6 -> {
                    // _isSeparator
                    _isSeparator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator",
                        "_isSeparator", reader)
                }
                // "_id" on the wire becomes objectId on the item.
                7 -> {
                    // _id
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
                        reader)
                }
                8 -> {
                    // createdAt
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                }
                9 -> {
                    // updatedAt
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updatedAt", reader)
                }
                10 -> {
                    // syncTime
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }
                11 -> {
                    // deleted
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                12 -> {
                    // hidden
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are skipped so that an unknown key with any value, even
                    // an array or object, is passed over and the loop continues.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building means a truncated or malformed object fails before
        // any item is created.
        reader.endObject()
        return OGProfileTrackCompleteItem().apply {
            if (trackComplete_set) {
                this.trackComplete = trackComplete
            }
            if (userId_set) {
                this.userId = userId
            }
            if (communityId_set) {
                this.communityId = communityId
            }
            if (date_set) {
                this.date = date
            }
            if (objType_set) {
                this.objType = objType
            }
            if (objRef_set) {
                this.objRef = objRef
            }
            // A missing key leaves the local null, and the elvis keeps the instance's own default;
            // a present key has already been checked non-null above.
            this._isSeparator = _isSeparator ?: this._isSeparator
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

    /**
     * 48 is just the initial buffer size; the text returned is
     * GeneratedJsonAdapter(OGProfileTrackCompleteItem).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("OGProfileTrackCompleteItem").append(')')
    }
}
