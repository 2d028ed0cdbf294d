/*
 * Converts OGProfileTimelineItem objects to and from JSON with Moshi, mapping the wire keys user
 * and community onto userId and communityId. fromJson reads the keys and picks a branch by each
 * key's index in the options table. It decodes each value with a typed delegate adapter. Only
 * after the whole object is read does it build an OGProfileTimelineItem and copy in what was
 * found. toJson writes all twelve properties back, in the same order as the options table.
 */
package life.ongo.android.app.models.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION"])
public class OGProfileTimelineItemJsonAdapter(moshi: Moshi) : JsonAdapter<OGProfileTimelineItem>() {
    /**
     * Branch numbers in fromJson are positions in this list: user is 0 and hidden is 11.
     * Reordering the list without renumbering the branches would route values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "community", "date", "objType", "objRef", "_isSeparator", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * This one delegate is shared by userId, communityId and objRef, all of them nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    /**
     * Converts objType using the Json names of OGProfileTimelineType. A string that matches none
     * of them makes Moshi's enum adapter throw, which fails the whole item.
     */
    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> = moshi.adapter(OGProfileTimelineType::class.java, emptySet(), "objType")

    /**
     * This is a primitive boolean adapter. _isSeparator is declared as a non-null Boolean, so a
     * JSON null cannot be stored and fromJson rejects it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "_isSeparator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    public override fun toString(): String = buildString(capacity = 43) { append("GeneratedJsonAdapter(OGProfileTimelineItem)") }

    /**
     * Nullable properties carry a Set flag, so a key sent as null overwrites the default while an
     * absent key leaves it alone. _isSeparator, _id, createdAt and updatedAt have no flag, because
     * for them a null local already means the key was absent.
     */
    public override fun fromJson(reader: JsonReader): OGProfileTimelineItem {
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
        var userIdSet: Boolean = false
        var communityIdSet: Boolean = false
        var dateSet: Boolean = false
        var objTypeSet: Boolean = false
        var objRefSet: Boolean = false
        var syncTimeSet: Boolean = false
        var deletedSet: Boolean = false
        var hiddenSet: Boolean = false
        reader.beginObject()

        while (reader.hasNext()) {
            // A key that appears twice in the payload is decoded twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }

                1 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }

                2 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateSet = true
                }

                3 -> {
                    objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objTypeSet = true
                }

                4 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = true
                }

                // For {"_isSeparator":true}, the result's _isSeparator is true. Without the key it
                // stays false, the value declared in OGProfileTimelineItem.
                5 -> {
                    val tmp_isSeparator = booleanAdapter.fromJson(reader)
                    if (tmp_isSeparator == null) {
                        // A JSON null here throws a JsonDataException that names _isSeparator,
                        // instead of falling back to false.
                        throw Util.unexpectedNull("_isSeparator", "_isSeparator", reader)
                    }
                    _isSeparator = tmp_isSeparator
                }

                // _id must be non-null when it is present. Its value fills objectId, which
                // OGProfileTimelineItem inherits from OGObject.
                6 -> {
                    val tmp_id = stringAdapter.fromJson(reader)
                    if (tmp_id == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                    objectId = tmp_id
                }

                7 -> {
                    val tmpcreatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (tmpcreatedAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                    createdAt = tmpcreatedAt
                }

                8 -> {
                    val tmpupdatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (tmpupdatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                    updatedAt = tmpupdatedAt
                }

                9 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }

                10 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }

                11 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }

        reader.endObject()
        // The item is only constructed once the reader is done, so a parse error partway through
        // never returns a partly filled item.
        val ogProfileTimelineItemResult: OGProfileTimelineItem = OGProfileTimelineItem()
        if (userIdSet) {
            ogProfileTimelineItemResult.userId = userId
        }
        if (communityIdSet) {
            ogProfileTimelineItemResult.communityId = communityId
        }
        if (dateSet) {
            ogProfileTimelineItemResult.date = date
        }
        if (objTypeSet) {
            ogProfileTimelineItemResult.objType = objType
        }
        if (objRefSet) {
            ogProfileTimelineItemResult.objRef = objRef
        }
        // These elvis fallbacks keep the constructor's values when the keys were missing. With no
        // _isSeparator key the flag stays false, and objectId, createdAt and updatedAt keep what
        // the constructor set.
        ogProfileTimelineItemResult._isSeparator = _isSeparator ?: ogProfileTimelineItemResult._isSeparator
        ogProfileTimelineItemResult.objectId = objectId ?: ogProfileTimelineItemResult.objectId
        ogProfileTimelineItemResult.createdAt = createdAt ?: ogProfileTimelineItemResult.createdAt
        ogProfileTimelineItemResult.updatedAt = updatedAt ?: ogProfileTimelineItemResult.updatedAt
        if (syncTimeSet) {
            ogProfileTimelineItemResult.syncTime = syncTime
        }
        if (deletedSet) {
            ogProfileTimelineItemResult.deleted = deleted
        }
        if (hiddenSet) {
            ogProfileTimelineItemResult.hidden = hidden
        }
        return ogProfileTimelineItemResult
    }

    /**
     * A null item raises NullPointerException instead of being written as JSON null. The Json
     * names are applied in reverse here: userId goes out as user and communityId as community, so
     * fromJson reads them back into the same properties.
     */
    public override fun toJson(writer: JsonWriter, value_: OGProfileTimelineItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        // _isSeparator is always written as true or false, because its property cannot hold null.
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
}
