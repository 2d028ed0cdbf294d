/*
 * Converts OGProfileLegacyComment objects to and from JSON objects with Moshi, using the key names
 * listed in options. toJson writes all eleven keys in a fixed order and hands each value to a
 * per-type adapter that was taken from the Moshi instance at construction. fromJson reads keys in
 * any order and collects the values into locals. It then copies them onto a newly constructed
 * comment, so any key missing from the input leaves that property at the value the no-arg
 * constructor gave it. The property objectId is read from and written to the JSON key "_id".
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.common.OGUser

/**
 * All delegate adapters are resolved once, when this adapter is constructed, and are reused by
 * every toJson and fromJson call.
 */
@Suppress("NAME_SHADOWING")
class OGProfileLegacyCommentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OGProfileLegacyComment>() {
    /**
     * The position of each name in this list is the branch number in fromJson's when, so
     * reordering or inserting a name means renumbering those branches to match; selectName returns
     * -1 for any key not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner",
            "type", "text", "likeCount", "liked", "_id", "createdAt", "updatedAt", "syncTime",
            "deleted", "hidden")

    /**
     * The third argument is the property name Moshi puts in error messages, not the JSON key.
     */
    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter<OGUser>(OGUser::class.java,
            emptySet(), "owner")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "likeCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "liked")

    /**
     * Used only for objectId, which must not be null; it is labelled with the property name, while
     * the JSON key is "_id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "objectId")

    /**
     * Shared by createdAt and updatedAt, and fromJson rejects a JSON null for either of them.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
            emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
            emptySet(), "syncTime")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts null, for the deleted
     * and hidden flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "deleted")

    /**
     * Writes every key even when its value is null; whether null entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileLegacyComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("owner")
        this.nullableOGUserAdapter.toJson(writer, value_.owner)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)

        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)

        writer.name("likeCount")
        this.intAdapter.toJson(writer, value_.likeCount)

        writer.name("liked")
        this.booleanAdapter.toJson(writer, value_.liked)

        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.objectId)

        writer.name("createdAt")
        this.zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        this.zonedDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.name("syncTime")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)

        writer.name("deleted")
        this.nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        this.nullableBooleanAdapter.toJson(writer, value_.hidden)

        writer.endObject()
    }

    /**
     * Each nullable property has a matching Set flag, so an explicit JSON null can be told apart
     * from a missing key. Non-null properties need no flag, because a null local already means the
     * key was missing.
     */
    override fun fromJson(reader: JsonReader): OGProfileLegacyComment {
        var owner: OGUser? = null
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
        var ownerSet = false
        var typeSet = false
        var textSet = false
        var syncTimeSet = false
        var deletedSet = false
        var hiddenSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    owner = this.nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }
                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                2 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    textSet = true
                }
                3 -> {
                    // A JSON null here fails at once through Util.unexpectedNull, which names both
                    // the property and the JSON key, instead of quietly keeping the default.
                    likeCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
                            "likeCount", reader)
                }
                4 -> {
                    liked = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                            "liked", reader)
                }
                5 -> {
                    objectId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                            "_id", reader)
                }
                6 -> {
                    createdAt = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                7 -> {
                    updatedAt = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                8 -> {
                    syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                9 -> {
                    deleted = this.nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                10 -> {
                    hidden = this.nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Values are assigned after construction, so the comment class needs a no-arg constructor
        // and settable properties. If a key appears twice in the input, the last value read wins.
        val result = OGProfileLegacyComment()
        // Example: {"type": null} sets typeSet, so result.type becomes null, while input with no
        // "type" key keeps the constructor's value.
        if (ownerSet) result.owner = owner
        if (typeSet) result.type = type
        if (textSet) result.text = text
        // Non-null properties fall back to the constructed object's own value when the key was
        // missing; for example, input without "likeCount" keeps whatever count the constructor
        // set.
        result.likeCount = likeCount ?: result.likeCount
        result.liked = liked ?: result.liked
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt
        if (syncTimeSet) result.syncTime = syncTime
        if (deletedSet) result.deleted = deleted
        if (hiddenSet) result.hidden = hidden
        return result
    }

    /**
     * The capacity of 44 equals the output length: 21 characters for "GeneratedJsonAdapter(", 22
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(")
        append("OGProfileLegacyComment")
        append(')')
    }.toString()
}
