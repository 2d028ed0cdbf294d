/*
 * Converts OGCondition to and from JSON. fromJson collects each recognised key into a local
 * variable, then fills a new OGCondition, while toJson always emits the same ten keys in the same
 * order. Optional strings, syncTime, deleted and hidden are applied only when their key appeared,
 * so an explicit null clears a default but a missing key does not. _id, createdAt and updatedAt
 * must be non-null whenever they appear; if they are missing, the instance's own values stay.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGConditionJsonAdapter(moshi: Moshi) : JsonAdapter<OGCondition>() {

    /**
     * The when branches in fromJson match on positions in this list, so the order here and the
     * branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "type",
        "relationship",
        "stringValue",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )

    /**
     * Reused for owner, type, relationship and stringValue, which all accept null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, kotlin.collections.emptySet(), "owner"
    )

    /**
     * Non-null reader for the _id key, which is stored in objectId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "objectId")
    /**
     * Covers both createdAt and updatedAt.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java, kotlin.collections.emptySet(), "createdAt"
    )
    /**
     * Only syncTime uses this adapter, and null is a valid value for it.
     */
    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java, kotlin.collections.emptySet(), "syncTime"
    )
    /**
     * Uses javaObjectType so the adapter handles a boxed Boolean that can hold null; both deleted
     * and hidden go through it.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, kotlin.collections.emptySet(), "deleted"
    )

    /**
     * Example: {"type":"variable: speed","relationship":null,"_id":"c7"} sets type, clears
     * relationship to null, sets objectId to "c7" and leaves every other field at its default.
     */
    override fun fromJson(reader: JsonReader): OGCondition {
        var owner: String? = null
        // Records that the key was present, so a JSON null still overwrites the default in apply.
        var owner_set = false
        var type: String? = null
        var type_set = false
        var relationship: String? = null
        var relationship_set = false
        var stringValue: String? = null
        var stringValue_set = false
        // No presence flag is needed here: these values are never null once read, so null means
        // the key was absent.
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var syncTime_set = false
        var deleted: Boolean? = null
        var deleted_set = false
        var hidden: Boolean? = null
        var hidden_set = false
        // Throws if the current token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, since each branch reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    owner_set = true
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_set = true
                }
                2 -> {
                    relationship = nullableStringAdapter.fromJson(reader)
                    relationship_set = true
                }
                3 -> {
                    stringValue = nullableStringAdapter.fromJson(reader)
                    stringValue_set = true
                }
                4 -> {
                    // A JSON null for _id stops the read with a JsonDataException that names
                    // objectId and _id.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "_id", reader
                    )
                }
                5 -> {
                    // The same non-null rule applies to the timestamps: {"createdAt":null} fails
                    // instead of leaving the default.
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                }
                6 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader
                    )
                }
                7 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Discards the unknown key's value, however deeply nested, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object.
        reader.endObject()
        // Construction waits until every key has been read, so any field whose key was missing
        // keeps its constructor default.
        return OGCondition().apply {
            if (owner_set) {
                this.owner = owner
            }
            if (type_set) {
                this.type = type
            }
            if (relationship_set) {
                this.relationship = relationship
            }
            if (stringValue_set) {
                this.stringValue = stringValue
            }
            // A null local means _id never appeared, and the current objectId is kept.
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
     * Writes each field under its JSON key, with objectId written as _id to mirror fromJson.
     */
    override fun toJson(writer: JsonWriter, value: OGCondition?) {
        // Refuses a null top-level value; wrap the adapter with nullSafe() to allow one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.owner)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value.relationship)
        writer.name("stringValue")
        nullableStringAdapter.toJson(writer, value.stringValue)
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
     * Produces "GeneratedJsonAdapter(OGCondition)". The 33 only presizes the builder.
     */
    override fun toString(): String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(")
            append("OGCondition")
            append(')')
        }.toString()
    }
}
