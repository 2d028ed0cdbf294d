/*
 * Converts OGSyncRecord to and from a JSON object of fourteen keys. Eight are declared on
 * OGSyncRecord, and six (_id, createdAt, updatedAt, syncTime, deleted, hidden) are assigned to
 * properties it inherits from OGObject. Reading collects values into locals, then creates the
 * record with its no-argument constructor and assigns only what the JSON supplied, so no
 * reflection is needed. The keys _id, createdAt and updatedAt use non-null adapters and fail on an
 * explicit JSON null, while every other key accepts null. Writing emits all fourteen keys in the
 * options order.
 */
package life.ongo.android.app.models.api.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGObject

class OGSyncRecordJsonAdapter(moshi: Moshi) : JsonAdapter<OGSyncRecord>() {
    /**
     * Index in this list is what selectName returns and must line up with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner",
        "recordDate", "change", "objType", "objRef", "localObjRef", "source", "object", "_id",
        "createdAt", "updatedAt", "syncTime", "deleted", "hidden")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "ownerId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "recordDate")
    /**
     * The nested object value is decoded with whatever adapter Moshi supplies for OGObject,
     * independent of the objType string.
     */
    private val nullableOGObjectAdapter: JsonAdapter<OGObject?> = moshi.adapter(OGObject::class.java, emptySet<Annotation>(), "localObj")
    /**
     * These non-null variants make a JSON null for _id, createdAt or updatedAt reach the ?: throw
     * in fromJson instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "objectId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "createdAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "deleted")

    override fun fromJson(reader: JsonReader): OGSyncRecord {
        reader.beginObject()
        // Each optional value pairs with an is…Set flag. A key present with null still overwrites
        // the new record's property with null, while an absent key leaves the property as the
        // constructor set it. For example, a body holding change: null assigns null to change, and
        // an empty body assigns nothing.
        var ownerId: String? = null
        var isOwnerIdSet = false
        var recordDate: ZonedDateTime? = null
        var isRecordDateSet = false
        var change: String? = null
        var isChangeSet = false
        var objType: String? = null
        var isObjTypeSet = false
        var objRef: String? = null
        var isObjRefSet = false
        var localObjRef: String? = null
        var isLocalObjRefSet = false
        var source: String? = null
        var isSourceSet = false
        var objectState: OGObject? = null
        var isObjectStateSet = false
        // These three need no flag, because a null local here can only mean that the key was
        // absent.
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var isSyncTimeSet = false
        var deleted: Boolean? = null
        var isDeletedSet = false
        var hidden: Boolean? = null
        var isHiddenSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ownerId = nullableStringAdapter.fromJson(reader)
                    isOwnerIdSet = true
                }
                1 -> {
                    recordDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    isRecordDateSet = true
                }
                2 -> {
                    change = nullableStringAdapter.fromJson(reader)
                    isChangeSet = true
                }
                3 -> {
                    objType = nullableStringAdapter.fromJson(reader)
                    isObjTypeSet = true
                }
                4 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    isObjRefSet = true
                }
                5 -> {
                    localObjRef = nullableStringAdapter.fromJson(reader)
                    isLocalObjRefSet = true
                }
                6 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    isSourceSet = true
                }
                7 -> {
                    objectState = nullableOGObjectAdapter.fromJson(reader)
                    isObjectStateSet = true
                }
                // An explicit null here throws the JsonDataException built by Util.unexpectedNull,
                // naming the property and the JSON key. A missing _id does not throw; it keeps the
                // new record's value further down. A repeated key keeps its last value.
                8 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
                9 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                10 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    isSyncTimeSet = true
                }
                12 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    isDeletedSet = true
                }
                13 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    isHiddenSet = true
                }
            }
        }
        reader.endObject()
        // The record is built with the no-argument constructor and filled in afterwards, which
        // relies on every property assigned below being writable.
        val e = OGSyncRecord()
        if (isOwnerIdSet) {
            e.ownerId = ownerId
        }
        if (isRecordDateSet) {
            e.recordDate = recordDate
        }
        if (isChangeSet) {
            e.change = change
        }
        if (isObjTypeSet) {
            e.objType = objType
        }
        if (isObjRefSet) {
            e.objRef = objRef
        }
        if (isLocalObjRefSet) {
            e.localObjRef = localObjRef
        }
        if (isSourceSet) {
            e.source = source
        }
        if (isObjectStateSet) {
            e.localObj = objectState
        }
        // Absent required fields keep the defaults of the new record
        e.objectId = objectId ?: e.objectId
        e.createdAt = createdAt ?: e.createdAt
        e.updatedAt = updatedAt ?: e.updatedAt
        // syncTime, deleted and hidden are inherited fields handled like the optional ones above,
        // assigned only when their key appeared.
        if (isSyncTimeSet) {
            e.syncTime = syncTime
        }
        if (isDeletedSet) {
            e.deleted = deleted
        }
        if (isHiddenSet) {
            e.hidden = hidden
        }
        return e
    }

    override fun toJson(writer: JsonWriter, value_: OGSyncRecord?) {
        // Null is rejected; callers must wrap with nullSafe() to write a null record.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as the options table, with owner and object as
            // the JSON names for ownerId and localObj.
            writer.beginObject()
            writer.name("owner")
            nullableStringAdapter.toJson(writer, value_.ownerId)
            writer.name("recordDate")
            nullableZonedDateTimeAdapter.toJson(writer, value_.recordDate)
            writer.name("change")
            nullableStringAdapter.toJson(writer, value_.change)
            writer.name("objType")
            nullableStringAdapter.toJson(writer, value_.objType)
            writer.name("objRef")
            nullableStringAdapter.toJson(writer, value_.objRef)
            writer.name("localObjRef")
            nullableStringAdapter.toJson(writer, value_.localObjRef)
            writer.name("source")
            nullableStringAdapter.toJson(writer, value_.source)
            writer.name("object")
            nullableOGObjectAdapter.toJson(writer, value_.localObj)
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

    override fun toString(): String {
        // Capacity 34 matches the length of GeneratedJsonAdapter(OGSyncRecord).
        return buildString(34) {
        append("GeneratedJsonAdapter(").append("OGSyncRecord").append(')')
    }
    }
}
