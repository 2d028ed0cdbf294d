/*
 * Reads and writes OGLegacyComment as a JSON object through Moshi, with one delegate adapter for
 * each field type. fromJson walks the keys through a fixed name table and holds each value in a
 * local. It then builds a default OGLegacyComment and copies over only the values that appeared,
 * so missing keys keep the object's own defaults. Nullable fields record whether their key was
 * present with separate flags, while non-null fields reject a JSON null outright. toJson writes
 * every field back in the same order, and the id goes out under "_id", the same key it is read
 * from.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGLegacyCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGLegacyComment>() {
    /**
     * selectName returns a key's position in this table, and that position picks the branch in
     * fromJson, so reordering these names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "type", "text",
        "likeCount", "liked", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "owner")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "likeCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "liked")

    /**
     * The JSON key for this field is "_id", and "objectId" is the property name that error
     * messages report.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * The boxed Boolean type lets a JSON null read as null instead of raising an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGLegacyComment {
        reader.beginObject()

        var owner: String? = null
        var type: String? = null
        var text: String? = null
        var likeCount: Int? = null
        var liked: Boolean? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null

        // Only the nullable fields need these flags, because for them a null local cannot tell a
        // missing key from an explicit JSON null.
        var owner_isSet = false
        var type_isSet = false
        var text_isSet = false
        var syncTime_isSet = false
        var deleted_isSet = false
        var hidden_isSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    owner_isSet = true
                    continue
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_isSet = true
                    continue
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    text_isSet = true
                    continue
                }
                // A JSON null here, as in "likeCount": null, throws an error that names both the
                // property and the key, because the field cannot hold null.
                3 -> {
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount", "likeCount", reader)
                    continue
                }
                4 -> {
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                        "liked", reader)
                    continue
                }
                5 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                        "_id", reader)
                    continue
                }
                6 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    continue
                }
                7 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    continue
                }
                8 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_isSet = true
                    continue
                }
                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_isSet = true
                    continue
                }
                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_isSet = true
                    continue
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // The object is first built with its no-argument constructor and then filled in, so any
        // field absent from the JSON keeps the value that constructor gave it.
        return OGLegacyComment().also {
            if (owner_isSet) {
                it.owner = owner
            }
            if (type_isSet) {
                it.type = type
            }
            if (text_isSet) {
                it.text = text
            }
            // A null local here can only mean the key was absent, since an explicit null already
            // threw, so the Elvis keeps the default; for example, JSON with no likeCount leaves it
            // at whatever OGLegacyComment() set.
            it.likeCount = likeCount ?:
                                               it.likeCount
            it.liked = liked ?:
                                            it.liked
            it.objectId = objectId ?:
                                               it.objectId
            it.createdAt = createdAt ?:
                                               it.createdAt
            it.updatedAt = updatedAt ?:
                                               it.updatedAt
            if (syncTime_isSet) {
                it.syncTime = syncTime
            }
            if (deleted_isSet) {
                it.deleted = deleted
            }
            if (hidden_isSet) {
                it.hidden = hidden
            }
        }
    }

    /**
     * The parameter is nullable to match the JsonAdapter signature, but a null value throws;
     * callers that need null handling must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGLegacyComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // With the writer's serializeNulls off, Moshi drops any name whose value is null, so a
        // null owner, type, text, syncTime, deleted or hidden is left out of the output.
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)

        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)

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
     * The capacity of 37 is exactly the length of the label appended below.
     */
    override fun toString(): String {
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(OGLegacyComment)")
        }
    }
}
