/*
 * Converts OGActivityTemplate to and from JSON with Moshi. fromJson reads each key by its index in
 * options into local variables, then builds a new OGActivityTemplate and copies in only what it
 * saw; toJson writes all ten keys in a fixed order. Each nullable field has a _set flag, so an
 * absent key keeps the new object's default but an explicit null overwrites it. The _id, createdAt
 * and updatedAt keys reject null, and if they are absent the instance keeps its own value.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGActivityTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<OGActivityTemplate>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on
     * indexes 0 to 9 matching these names, so inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "identifier",
        "name",
        "info",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )

    /**
     * One nullable adapter serves all four optional string keys: owner, identifier, name and info.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "owner"
    )

    /**
     * Reads the _id key into objectId; fromJson turns a null result into an error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

    /**
     * Shared by createdAt and updatedAt, and fromJson rejects a null from it.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java, emptySet(), "createdAt"
    )

    /**
     * syncTime may be null, and a null is stored as given.
     */
    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java, emptySet(), "syncTime"
    )

    /**
     * Uses the boxed Boolean type so a JSON null can be carried through; deleted and hidden share
     * this adapter.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "deleted"
    )

    /**
     * Example: {"_id":"a1","name":null,"extra":5} gives objectId "a1" and sets name to null, skips
     * extra, and leaves owner, info and the rest at the instance's defaults.
     */
    override fun fromJson(reader: JsonReader): OGActivityTemplate {
        var owner: String? = null
        // The flag separates a missing key from an explicit null: when it is true, even a null
        // value replaces the default.
        var owner_set = false
        var identifier: String? = null
        var identifier_set = false
        var name: String? = null
        var name_set = false
        var info: String? = null
        var info_set = false
        // These three have no flag: a null here can only mean the key never appeared, because null
        // values are rejected while reading.
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var syncTime_set = false
        var deleted: Boolean? = null
        var deleted_set = false
        var hidden: Boolean? = null
        var hidden_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply reassigns its local variable, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    owner_set = true
                }
                1 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    identifier_set = true
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                3 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    info_set = true
                }
                4 -> {
                    // Util.unexpectedNull builds a JsonDataException that names both the property
                    // and the JSON key, so {"_id":null} aborts the whole read.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "_id", reader
                    )
                }
                5 -> {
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
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so an enclosing reader continues at the token after this
        // object.
        reader.endObject()
        // The object is built only after every key has been read, so its no-argument constructor
        // supplies the value of any field that did not appear.
        return OGActivityTemplate().apply {
            if (owner_set) {
                this.owner = owner
            }
            if (identifier_set) {
                this.identifier = identifier
            }
            if (name_set) {
                this.name = name
            }
            if (info_set) {
                this.info = info
            }
            // If _id was absent, the elvis operator writes back the instance's current objectId,
            // which leaves it unchanged.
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
     * Writes every key in a fixed order. Whether a null field appears as null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OGActivityTemplate?) {
        // A top-level null is refused; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.owner)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)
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
     * Returns "GeneratedJsonAdapter(OGActivityTemplate)". The 40 only sets the builder's initial
     * capacity.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("OGActivityTemplate")
            append(')')
        }
    }
}
