/*
 * Converts OGSessionProgress to and from JSON objects with Moshi, mapping the JSON key "_id" to
 * objectId. Reading walks the object once, matches each key against a fixed name list and hands
 * each value to a typed sub-adapter. It then builds a default OGSessionProgress and overwrites
 * only the fields that appeared. Writing emits the nine keys in one fixed order.
 */
package life.ongo.android.app.models.local.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

class OGSessionProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGSessionProgress>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on; for example "_id" is index 3, so reordering this list without changing
     * the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "sessionId",
    "pageIndex", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "user")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
    emptySet(), "pageIndex")

    /**
     * Used only for objectId; fromJson rejects a null result from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "objectId")

    /**
     * Shared by createdAt and updatedAt, both of which reject a JSON null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGSessionProgress {
        var user: String? = null
        var sessionId: String? = null
        var pageIndex: Int? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // Track which nullable properties were present, so absent ones keep their defaults
        var userSet: Boolean = false
        var sessionIdSet: Boolean = false
        var pageIndexSet: Boolean = false
        var syncTimeSet: Boolean = false
        var deletedSet: Boolean = false
        var hiddenSet: Boolean = false
        reader.beginObject()

        while(reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra JSON fields
            // do not make parsing fail.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = nullableStringAdapter.fromJson(reader)
                    userSet = true
                }
                1 -> {
                    sessionId = this.nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                2 -> {
                    pageIndex = nullableIntAdapter.fromJson(reader)
                    pageIndexSet = true
                }
                3 -> {
                    objectId = this.stringAdapter.fromJson(reader)
                    // An explicit null for "_id" throws a JsonDataException naming both the
                    // property and the JSON key, while a missing "_id" throws nothing and keeps
                    // the default.
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                4 -> {
                    createdAt = this.zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                5 -> {
                    updatedAt = this.zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                6 -> {
                    syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                7 -> {
                    deleted = this.nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                8 -> {
                    hidden = this.nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }

        reader.endObject()
        // Requires a no-argument constructor, whose field values serve as defaults for every key
        // absent from the JSON.
        val result = OGSessionProgress()
        // The Set flags tell a key that is present with null apart from an absent one:
        // {"user":null} sets user to null, while JSON with no "user" key leaves the default in
        // place.
        if (userSet) {
            result.user = user
        }
        if (sessionIdSet) {
            result.sessionId = sessionId
        }
        if (pageIndexSet) {
            result.pageIndex = pageIndex
        }

        // Here null can only mean the key was absent, because an explicit null already threw
        // above, so the default from the constructor is kept.
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt

        if (syncTimeSet) {
            result.syncTime = syncTime
        }
        if (deletedSet) {
            result.deleted = deleted
        }
        if (hiddenSet) {
            result.hidden = hidden
        }
        return result
    }

    /**
     * Key order in the output is fixed and matches the options list, though readers of this JSON
     * match by name, not by position.
     */
    override fun toJson(writer: JsonWriter, value: OGSessionProgress?) {
        if (value != null) {
            writer.beginObject()
            writer.name("user")
            nullableStringAdapter.toJson(writer, value.user)
            writer.name("sessionId")
            nullableStringAdapter.toJson(writer, value.sessionId)
            writer.name("pageIndex")
            nullableIntAdapter.toJson(writer, value.pageIndex)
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
        }  else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        // The capacity 39 is exactly the output length: "GeneratedJsonAdapter" has 20 characters,
        // "OGSessionProgress" has 17, and the two parentheses add 2.
        return buildString(39) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OGSessionProgress")
            append(')')
        }
    }
}
