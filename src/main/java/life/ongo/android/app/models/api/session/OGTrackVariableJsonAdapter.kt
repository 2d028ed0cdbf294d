/*
 * Converts OGTrackVariable objects to and from JSON with Moshi's streaming API. Reading matches
 * each key against a fixed options table, passes its value to one of five type adapters built once
 * in the constructor, and skips unknown keys. Values wait in locals and are copied onto a new
 * OGTrackVariable only after the object closes, so a key the JSON lacks keeps the constructor's
 * value. Writing emits all ten keys in options order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGTrackVariableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGTrackVariable>() {
    /**
     * selectName returns a name's position here, so fromJson's branches rely on this order: "_id"
     * is index 4 and lands in the objectId branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner",
        "track",
        "name",
        "type", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * Shared by the four string keys whose values may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "owner")

    /**
     * Typed non-null, so a null result for _id hits the throwing elvis in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGTrackVariable {
        var owner: String? = null
        var track: String? = null
        var name: String? = null
        var type: String? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
            var syncTime: ZonedDateTime? = null
            var deleted: Boolean? = null
            var hidden: Boolean? = null
        
        

            // Each flag records that its key appeared, even as null, so an explicit null replaces
            // the constructed value while an absent key keeps it; _id, createdAt and updatedAt
            // need no flag because a null throws for them.
            var ownerSet = false;
        var trackSet = false;
        var nameSet = false;
        var typeSet = false;
        var syncTimeSet = false;
        var deletedSet = false;
        var hiddenSet = false;

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options; a repeated key overwrites its local, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    ownerSet = true
                }
                1 -> {
                    track = nullableStringAdapter.fromJson(reader)
                    trackSet = true
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                4 -> {
                    // An explicit null is rejected with an exception naming the property objectId
                    // and the key _id.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                5 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                6 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                7 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }
        reader.endObject()
        return OGTrackVariable().apply {
            if (ownerSet) {
                this.owner = owner
            }
            if (trackSet) {
                this.track = track
            }
            if (nameSet) {
                this.name = name
            }
            if (typeSet) {
                this.type = type
            }
             // An absent key leaves the local null, so the elvis keeps the constructor's value.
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

    override fun toJson(writer: JsonWriter, value: OGTrackVariable?) {
        if (value == null) {
            // A null value is refused here; the nullSafe wrapper named in the message handles null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included, so the output mirrors the options table.
        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.owner)
        writer.name("track")
        nullableStringAdapter.toJson(writer, value.track)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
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
        // 37 is the exact length built: 21 for the prefix, 15 for the type name, 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("OGTrackVariable").append(')')
        }
    }
}
