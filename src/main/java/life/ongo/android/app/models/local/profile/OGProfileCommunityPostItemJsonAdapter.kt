/*
 * Maps OGProfileCommunityPostItem, a timeline entry that wraps one community post, to and from
 * JSON through Moshi. Several JSON keys differ from the property names: "object" fills post,
 * "user" fills userId and "community" fills communityId. fromJson buffers every value in local
 * variables and flags which optional keys appeared. It then creates a default item and copies in
 * only those values. _isSeparator, _id, createdAt and updatedAt reject explicit nulls, and toJson
 * emits all thirteen keys in table order.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.ZonedDateTime

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class OGProfileCommunityPostItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGProfileCommunityPostItem>() {
    /**
     * Indices 0 to 12 follow this list, and the when in fromJson depends on them. Here
     * "_isSeparator" is 6 and "_id" is 7, so the branch numbers differ from the comment adapter,
     * where "_id" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "object",
        "user",
        "community",
        "date",
        "objType",
        "objRef",
        "_isSeparator",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )

    private val nullableOGProfileCommunityPostAdapter: JsonAdapter<OGProfileCommunityPost?> =
        moshi.adapter(
            OGProfileCommunityPost::class.java,
            emptySet(), "post"
        )
    /**
     * One nullable string adapter serves user, community and objRef. The name argument only labels
     * it in lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "date"
        )
    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> =
        moshi.adapter(
            OGProfileTimelineType::class.java,
            emptySet(),
            "objType"
        )
    /**
     * Boolean::class.javaPrimitiveType is the primitive boolean class, so the !! cannot throw. The
     * primitive adapter reads _isSeparator, which must be true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "_isSeparator")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "createdAt"
    )
    /**
     * The boxed Boolean is shared by deleted and hidden, and it lets JSON null through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "deleted"
    )

    /**
     * The *Set flags record presence, so a key sent as null still overwrites the item's value. For
     * example, {"user":null,"objRef":"p1"} sets userIdSet and objRefSet to 1, making userId null
     * and objRef "p1", while date is never assigned and keeps the item default.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityPostItem {
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null

        var syncTime: ZonedDateTime? = null
        var syncTimeSet = 0

        var deleted: Boolean? = null
        var deletedSet = 0

        var hidden: Boolean? = null
        var hiddenSet = 0

        // isSeparator needs no flag: a read value is never null, so null here can only mean the
        // key was absent.
        var isSeparator: Boolean? = null

        var post: OGProfileCommunityPost? = null
        var postSet = 0
        var userId: String? = null
        var userIdSet = 0
        var communityId: String? = null
        var communityIdSet = 0
        var date: ZonedDateTime? = null
        var dateSet = 0
        var objType: OGProfileTimelineType? = null
        var objTypeSet = 0
        var objRef: String? = null
        var objRefSet = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    post = nullableOGProfileCommunityPostAdapter.fromJson(reader)
                    postSet = 1
                }

                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = 1
                }

                2 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = 1
                }

                3 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateSet = 1
                }

                4 -> {
                    objType =
                        nullableOGProfileTimelineTypeAdapter.fromJson(
                            reader
                        )
                    objTypeSet = 1
                }

                5 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = 1
                }

                // "_isSeparator": null throws a JsonDataException naming _isSeparator for both the
                // property and the key.
                6 -> isSeparator = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("_isSeparator", "_isSeparator", reader)

                7 -> objectId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("objectId", "_id", reader)

                8 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createdAt", "createdAt", reader)

                9 -> updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("updatedAt", "updatedAt", reader)

                10 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                11 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                12 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                -1 -> {
                    // Unmatched names return -1; skipping the name and then its value drops the
                    // whole field, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The item is created only after endObject, so every property whose key was missing keeps
        // its initial value.
        val item = OGProfileCommunityPostItem()
        if (postSet == 1) item.post = post
        if (userIdSet == 1) item.userId = userId
        if (communityIdSet == 1) item.communityId = communityId
        if (dateSet == 1) item.date = date
        if (objTypeSet == 1) item.objType = objType
        if (objRefSet == 1) item.objRef = objRef

        // Missing required keys fall back through ?: to whatever the new item already holds.
        item._isSeparator = isSeparator ?: item._isSeparator
        item.objectId = objectId ?: item.objectId
        item.createdAt = createdAt ?: item.createdAt
        item.updatedAt = updatedAt ?: item.updatedAt
        if (syncTimeSet == 1) item.syncTime = syncTime
        if (deletedSet == 1) item.deleted = deleted
        if (hiddenSet == 1) item.hidden = hidden

        return item
    }

    /**
     * A null value throws here; wrap the adapter with nullSafe() to allow it. The keys are written
     * in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: OGProfileCommunityPostItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("object")
        nullableOGProfileCommunityPostAdapter.toJson(writer, value.post)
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
        // Written through the primitive adapter, so the output is always a literal true or false,
        // never null.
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


    override fun toString(): String {
        // 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for
        // "OGProfileCommunityPostItem" and 1 for ")".
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("OGProfileCommunityPostItem")
            append(')')
        }
    }
}
