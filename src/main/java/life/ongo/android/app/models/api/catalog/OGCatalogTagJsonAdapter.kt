/*
 * Converts an OGCatalogTag to and from a JSON object with Moshi, covering its own three fields
 * plus the inherited objectId, createdAt, updatedAt, syncTime, deleted and hidden. fromJson reads
 * each key into a local variable, matching keys by their position in options. It then builds a
 * fresh OGCatalogTag and copies in only the values it saw, so absent keys keep the constructor
 * defaults. toJson writes all nine keys in a fixed order. Both directions use delegate adapters
 * that are fetched once from the Moshi instance when the adapter is built.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGCatalogTagJsonAdapter(moshi: Moshi) : JsonAdapter<OGCatalogTag>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed on
     * those indices 0–8, so reordering the names here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("community", "name", "resourceFile", "_id", "createdAt", "updatedAt",
            "syncTime", "deleted", "hidden")

    /**
     * The last argument only names a property for error messages; this one adapter serves all
     * three nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "communityId")

    /**
     * A non-null String adapter for _id; a JSON null reaching it comes back as null, which
     * fromJson then rejects.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * Shared by createdAt and updatedAt, both of which must be non-null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Shared by deleted and hidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGCatalogTag {
        var communityId: String? = null
        // The _set flags tell "key absent" apart from "key present with null": an explicit null
        // still overwrites the field, while an absent key leaves the default.
        var communityId_set = false
        var name: String? = null
        var name_set = false
        var resourceFileId: String? = null
        var resourceFileId_set = false
        // These three need no flags because a null value is rejected while reading, so null here
        // can only mean the key was absent.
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
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys have both their name and value skipped so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityId_set = true
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                2 -> {
                    resourceFileId = nullableStringAdapter.fromJson(reader)
                    resourceFileId_set = true
                }
                3 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // For example {"_id": null} fails here with an error naming property
                        // objectId and JSON key _id.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                4 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                5 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                6 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }
                7 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                8 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The object is only created after the whole JSON object is consumed, so a failed read
        // never yields a half-filled tag.
        val result = OGCatalogTag()
        if (communityId_set) {
            result.communityId = communityId
        }
        if (name_set) {
            result.name = name
        }
        if (resourceFileId_set) {
            result.resourceFileId = resourceFileId
        }
        // When a required key was absent, the null falls back to whatever the new object already
        // holds.
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt
        if (syncTime_set) {
            result.syncTime = syncTime
        }
        if (deleted_set) {
            result.deleted = deleted
        }
        if (hidden_set) {
            result.hidden = hidden
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGCatalogTag?) {
        if (value_ == null) {
            // The adapter only accepts a non-null value; writing a nullable tag needs the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; what a null produces depends on the
        // delegate adapter and the writer's settings.
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFileId)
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

    override fun toString(): String {
        // 34 is the capacity hint and equals the exact length of
        // "GeneratedJsonAdapter(OGCatalogTag)": 21 + 12 + 1.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("OGCatalogTag")
            append(')')
        }
    }
}
