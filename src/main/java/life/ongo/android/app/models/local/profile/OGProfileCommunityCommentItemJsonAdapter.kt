/*
 * Reads and writes OGProfileCommunityCommentItem timeline entries as JSON through Moshi. The
 * nested object key is handed to Moshi's adapter for OGProfileCommunityComment. The other keys
 * fill the item's timeline fields (user, community, date, objType, objRef and _isSeparator) along
 * with _id, the timestamps and the deleted and hidden flags. fromJson collects values into locals,
 * then builds a new item and copies in only what the JSON supplied. toJson writes all thirteen
 * keys back in the order of options.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class OGProfileCommunityCommentItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OGProfileCommunityCommentItem>() {
    /**
     * selectName maps object to 0 through hidden to 12, and any other key to -1, and the when
     * branches in fromJson rely on that order. The JSON keys differ from the property names for
     * object (comment), user (userId), community (communityId) and _id (objectId).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object", "user", "community", "date", "objType", "objRef", "_isSeparator", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableOGProfileCommunityCommentAdapter: JsonAdapter<OGProfileCommunityComment?> = moshi.adapter(OGProfileCommunityComment::class.java, emptySet(), "comment")

    /**
     * This single nullable String delegate serves userId, communityId and objRef.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> = moshi.adapter(OGProfileTimelineType::class.java, emptySet(), "objType")

    /**
     * Boolean::class.java is the primitive boolean, so this delegate handles the required
     * _isSeparator flag, while deleted and hidden use the boxed type below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "_isSeparator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGProfileCommunityCommentItem {
        reader.beginObject()
        var comment: OGProfileCommunityComment? = null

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

        // The Set flags mark keys that appeared, even as null, so an explicit null overwrites a
        // default while a missing key leaves it alone: {"date": null} clears date, but a body with
        // no date keeps whatever the new item starts with.
        var commentSet: Int = 0

        var userIdSet: Int = 0

        var communityIdSet: Int = 0

        var dateSet: Int = 0

        var objTypeSet: Int = 0

        var objRefSet: Int = 0

        var syncTimeSet: Int = 0

        var deletedSet: Int = 0

        var hiddenSet: Int = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = nullableOGProfileCommunityCommentAdapter.fromJson(reader)
                    commentSet = 1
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
                    objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objTypeSet = 1
                }
                5 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = 1
                }
                6 -> {
                    // A JSON null for _isSeparator, _id, createdAt or updatedAt throws the
                    // exception from unexpectedNull, naming the property and the JSON key. If one
                    // of these keys is missing, its local simply stays null.
                    _isSeparator = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("_isSeparator", "_isSeparator", reader)
                }
                7 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("objectId", "_id", reader)
                }
                8 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "createdAt", reader)
                }
                9 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updatedAt", reader)
                }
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
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name and its value, of whatever shape, must both be consumed
                    // before the loop asks hasNext again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The new item is built with its no-argument constructor, so the defaults from its class
        // hierarchy stand until a read value replaces them.
        return OGProfileCommunityCommentItem().apply {
            if (commentSet == 1) {
              this.comment = comment
            }
            if (userIdSet == 1) {
              this.userId = userId
            }
            if (communityIdSet == 1) {
              this.communityId = communityId
            }
            if (dateSet == 1) {
              this.date = date
            }
            if (objTypeSet == 1) {
              this.objType = objType
            }
            if (objRefSet == 1) {
              this.objRef = objRef
            }
              // For the four required fields, a missing key leaves the local null, and the elvis
              // assigns the property its own current value, so the default survives and no error
              // is raised.
              this._isSeparator = _isSeparator?: this._isSeparator
              this.objectId = objectId?: this.objectId
              this.createdAt = createdAt?: this.createdAt
              this.updatedAt = updatedAt?: this.updatedAt
            if (syncTimeSet == 1) {
              this.syncTime = syncTime
            }
            if (deletedSet == 1) {
              this.deleted = deleted
            }
            if (hiddenSet == 1) {
              this.hidden = hidden
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityCommentItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each call names every key, nulls included, and the writer's serializeNulls setting
        // decides whether a null value is written or the pair is dropped.
        writer.name("object")
        nullableOGProfileCommunityCommentAdapter.toJson(writer, value_.comment)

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
        // _isSeparator, _id, createdAt and updatedAt are written through non-null delegates,
        // matching the null checks fromJson applies to the same keys.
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
     * The capacity 51 equals the result's length: 21 characters for GeneratedJsonAdapter(, 29 for
     * OGProfileCommunityCommentItem and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("OGProfileCommunityCommentItem").append(')') }
}
