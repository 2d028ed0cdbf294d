/*
 * Converts OGProfileCommunityComment to and from JSON with Moshi, handing each field to a child
 * adapter that is looked up once in the constructor and reused on every call. fromJson reads keys
 * in any order into local variables and records which optional keys were actually present. Only
 * after the whole object is read does it build a default OGProfileCommunityComment and copy those
 * values in, so keys that were not sent keep the object's own defaults. The keys _id, createdAt
 * and updatedAt may be absent but may not be null. toJson writes all eleven keys back in the same
 * order as the options table.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.ZonedDateTime

class OGProfileCommunityCommentJsonAdapter(moshi: Moshi) : JsonAdapter<OGProfileCommunityComment>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson; for example
     * "_id" is 5 and "hidden" is 10. Inserting or reordering a key means renumbering every branch
     * of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "comment",
        "story",
        "community",
        "resourceFiles",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )

    /**
     * This one adapter reads and writes both owner and community. The name argument only labels
     * the adapter in Moshi's error messages; it does not tie the adapter to one key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "owner")
    private val nullableOGProfileLegacyCommentAdapter: JsonAdapter<OGProfileLegacyComment?> =
        moshi.adapter(
            OGProfileLegacyComment::class.java,
            emptySet(),
            "comment"
        )
    private val nullableOGProfileCommunityPostAdapter: JsonAdapter<OGProfileCommunityPost?> =
        moshi.adapter(
            OGProfileCommunityPost::class.java,
            emptySet(),
            "story"
        )
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because List::class.java
     * alone carries no element type for Moshi to match an adapter against.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "resourceFiles"
        )

    /**
     * fromJson treats a null result from this adapter as an error for _id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "createdAt"
    )
    /**
     * Same Java type as zonedDateTimeAdapter, but typed as nullable because syncTime may
     * legitimately be null.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "syncTime"
    )
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can pass through for deleted and
     * hidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "deleted"
    )

    /**
     * Each optional property has a companion *Set flag that becomes 1 whenever its key is read,
     * even if the value is null. This separates a key sent as null from a key that is absent. For
     * example, {"_id":"a","owner":null} sets ownerSet to 1 and clears item.owner, while community
     * is never assigned and keeps its default.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityComment {
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null

        var syncTime: ZonedDateTime? = null
        var syncTimeSet = 0

        var deleted: Boolean? = null
        var deletedSet = 0

        var hidden: Boolean? = null
        var hiddenSet = 0

        var owner: String? = null
        var ownerSet = 0

        var comment: OGProfileLegacyComment? = null
        var commentSet = 0

        var story: OGProfileCommunityPost? = null
        var storySet = 0

        var community: String? = null
        var communitySet = 0

        var resourceFiles: List<String>? = null
        var resourceFilesSet = 0

        reader.beginObject()
        // A key that appears twice simply overwrites its local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    owner =
                        nullableStringAdapter.fromJson(reader)
                    ownerSet = 1
                }

                1 -> {
                    comment =
                        nullableOGProfileLegacyCommentAdapter.fromJson(
                            reader
                        )
                    commentSet = 1
                }

                2 -> {
                    story =
                        nullableOGProfileCommunityPostAdapter.fromJson(
                            reader
                        )
                    storySet = 1
                }

                3 -> {
                    community =
                        nullableStringAdapter.fromJson(reader)
                    communitySet = 1
                }

                4 -> {
                    resourceFiles =
                        nullableListOfStringAdapter.fromJson(
                            reader
                        )
                    resourceFilesSet = 1
                }

                // Required keys have no flag. A null from the adapter throws the JsonDataException
                // built by unexpectedNull, naming both the property and the JSON key; for example
                // "_id": null fails as objectId.
                5 -> objectId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("objectId", "_id", reader)

                6 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createdAt", "createdAt", reader)

                7 -> updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("updatedAt", "updatedAt", reader)

                8 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                -1 -> {
                    // selectName returns -1 for names not in options. skipName followed by
                    // skipValue discards the name and its entire value, including nested objects
                    // and arrays, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The object is created only after endObject, so its constructor defaults survive for
        // every key that was not sent.
        val item = OGProfileCommunityComment()
        if (ownerSet == 1) item.owner = owner
        if (commentSet == 1) item.comment = comment
        if (storySet == 1) item.story = story
        if (communitySet == 1) item.community = community
        if (resourceFilesSet == 1) item.resourceFiles = resourceFiles
        // For a missing required key, ?: keeps the value the fresh item already holds. An explicit
        // null never reaches this line because it threw earlier.
        item.objectId = objectId ?: item.objectId
        item.createdAt = createdAt ?: item.createdAt
        item.updatedAt = updatedAt ?: item.updatedAt
        if (syncTimeSet == 1) item.syncTime = syncTime
        if (deletedSet == 1) item.deleted = deleted
        if (hiddenSet == 1) item.hidden = hidden

        return item
    }

    /**
     * Only non-null values are accepted; callers that need null support wrap this adapter with
     * nullSafe(), as the message says. Every key is named even when its value is null, and whether
     * such keys appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OGProfileCommunityComment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.owner)
        writer.name("comment")
        nullableOGProfileLegacyCommentAdapter.toJson(writer, value.comment)
        writer.name("story")
        nullableOGProfileCommunityPostAdapter.toJson(writer, value.story)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value.community)
        writer.name("resourceFiles")
        nullableListOfStringAdapter.toJson(
            writer, value.resourceFiles
        )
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
        // Capacity 47 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 25 for
        // the class name and 1 for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("OGProfileCommunityComment")
            append(')')
        }
    }
}
