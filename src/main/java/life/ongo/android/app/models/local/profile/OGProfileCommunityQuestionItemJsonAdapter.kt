/*
 * Converts OGProfileCommunityQuestionItem to and from a JSON object through Moshi, passing each
 * property to an adapter for its type taken from the shared Moshi instance. fromJson reads keys in
 * any order into locals and records which optional keys appeared. It then builds a fresh item with
 * the no-argument constructor and copies in only the values it saw, so absent keys keep the class
 * defaults. toJson writes every key in a fixed order. Several JSON names differ from property
 * names: "object" is question, "user" is userId, "community" is communityId and "_id" is objectId.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util.unexpectedNull
import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class OGProfileCommunityQuestionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityQuestionItem>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match on those
     * positions, so inserting or reordering a name shifts every later branch; for example "_id" is
     * 7 and "hidden" is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object",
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
            "hidden")

    /**
     * The string argument only labels the property for the lookup; the nested question object is
     * parsed by whatever adapter Moshi supplies for OGProfileCommunityQuestion.
     */
    private val nullableOGProfileCommunityQuestionAdapter:
        JsonAdapter<OGProfileCommunityQuestion?> =
            moshi.adapter(OGProfileCommunityQuestion::class.java, emptySet(), "question")

    /**
     * One instance serves "user", "community" and "objRef", since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> =
            moshi.adapter(OGProfileTimelineType::class.java, emptySet(), "objType")

    /**
     * Uses the primitive boolean type, and fromJson treats a null result as an error rather than
     * storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "_isSeparator")

    /**
     * Typed as non-null for "_id"; a JSON null still reaches the caller as null and is turned into
     * an exception there.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * The reader must be positioned at the start of an object, or beginObject throws; if a key
     * repeats, the last value wins because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityQuestionItem {
        var question: OGProfileCommunityQuestion? = null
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
        // These flags separate a key that is absent from a key that is present with null: {"user":
        // null} sets userId to null, while leaving out "user" keeps the constructor's default.
        var questionSet = false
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
            when (reader.selectName(options)) {
                0 -> {
                    question = nullableOGProfileCommunityQuestionAdapter.fromJson(reader)
                    questionSet = true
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

                // No flag here, because a null value is rejected and a missing key is handled
                // later by keeping the default.
                6 -> {
                    _isSeparator = booleanAdapter.fromJson(reader)
                    if (_isSeparator == null) {
                        throw unexpectedNull("_isSeparator", "_isSeparator", reader)
                    }
                }

                // An explicit null for "_id", "createdAt" or "updatedAt" throws an exception that
                // names both the property and the JSON key; a missing key is allowed.
                7 -> objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("objectId",
                        "_id", reader)
                8 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        unexpectedNull("createdAt", "createdAt", reader)
                9 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        unexpectedNull("updatedAt", "updatedAt", reader)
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
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults come from the class itself, so changing a default there changes what a sparse
        // JSON object decodes to.
        return OGProfileCommunityQuestionItem().apply {
            if (questionSet) {
                this.question = question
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
            // At this point null can only mean the key was absent, since a JSON null was already
            // rejected, so the elvis keeps the existing default.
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
     * Keys are written back under their JSON names, so output from this method decodes through
     * fromJson to the same property values.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityQuestionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        nullableOGProfileCommunityQuestionAdapter.toJson(writer, value_.question)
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
     * The argument is only the builder's starting capacity; the text is the same whatever its
     * value.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OGProfileCommunityQuestionItem").append(')')
    }
}
