/*
 * Converts OGCommunityPost to and from JSON with Moshi, delegating each property to a child
 * adapter fetched once from the Moshi instance at construction. fromJson walks the object's keys,
 * matches them by their position in the options table, and holds the values in locals before
 * copying them onto a post built with its no-arg constructor. Required properties reject an
 * explicit JSON null with a JsonDataException and keep the post's default when their key is
 * missing. Optional ones carry a flag, so only a key that was actually present overwrites the
 * default. toJson emits all nineteen keys in one fixed order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import com.squareup.moshi.Types

class OGCommunityPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGCommunityPost>() {
    /**
     * Each name's index in this list is the value selectName returns and the branch number in
     * fromJson, so inserting or reordering a key here shifts every later case; "_id" at index 13
     * feeds objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "community",
        "comments",
        "resourceFiles",
        "type",
        "text",
        "liked",
        "likeCount",
        "commentCount",
        "mediaWidth",
        "mediaHeight",
        "isPinned",
        "isPendingUpload",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden",
    )

    /**
     * The last argument of each lookup is a property name that only labels the lookup in Moshi's
     * error messages; which adapter comes back depends on the type.
     */
    private val nullableOGUserAdapter: JsonAdapter<OGUser?> =
        moshi.adapter(OGUser::class.java, emptySet(), "owner")

    private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
        moshi.adapter(OGCommunity::class.java, emptySet(), "community")

    /**
     * Looked up with the parameterized type List<OGCommunityComment>, because generic arguments
     * are erased at runtime and Moshi needs the element type spelled out to pick the comment
     * adapter.
     */
    private val nullableMutableListOfOGCommunityCommentAdapter:
        JsonAdapter<MutableList<OGCommunityComment>?> =
            moshi.adapter(Types.newParameterizedType(
                List::class.java,
                OGCommunityComment::class.java
            ),
                emptySet(),
                "comments")

    private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            OGResourceFile::class.java
        ),
            emptySet(),
            "resourceFiles")

    /**
     * This is the same String lookup as stringAdapter below; the two differ only in declared
     * nullability, and fromJson adds the null check for the non-null one.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Boolean::class.java is the primitive boolean, unlike the javaObjectType lookup for
     * nullableBooleanAdapter, whose boxed adapter accepts a JSON null and returns null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "liked")

    /**
     * Reused for likeCount, commentCount, mediaWidth and mediaHeight, even though the label names
     * only the first.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "likeCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPinned")

    /**
     * Both ZonedDateTime lookups resolve to whatever adapter this Moshi instance has registered
     * for that class. createdAt and updatedAt use this one with a manual null check, and syncTime
     * uses the nullable one.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: 21 characters for the prefix up to the
        // open parenthesis, 15 for the class name and one for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("OGCommunityPost").append(')')
        }
    }

    /**
     * Reads one JSON object into a new post; a repeated key keeps its last value, because every
     * branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): OGCommunityPost {
        var owner: OGUser? = null
        var community: OGCommunity? = null
        var comments: MutableList<OGCommunityComment>? = null
        var resourceFiles: List<OGResourceFile>? = null
        var type: String? = null
        var text: String? = null
        var liked: Boolean? = null
        var likeCount: Int? = null
        var commentCount: Int? = null
        var mediaWidth: Int? = null
        var mediaHeight: Int? = null
        var isPinned: Boolean? = null
        var isPendingUpload: Boolean? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // A flag of 1 means the key appeared, even with a null value, so an explicit null can
        // clear an optional property while a missing key leaves the constructor's default.
        // Required properties need no flag, because a null local there can only mean the key was
        // absent.
        var owner1Set: Int = 0
        var communitySet: Int = 0
        var comments1Set: Int = 0
        var resourceFiles1Set: Int = 0
        var type1Set: Int = 0
        var isPinned1Set: Int = 0
        var isPendingUpload1Set: Int = 0
        var syncTime1Set: Int = 0
        var deleted1Set: Int = 0
        var hidden1Set: Int = 0
        // The reader must be positioned at the start of an object, or Moshi throws.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name and then its value are skipped to keep the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    owner1Set = 1
                }
                1 -> {
                    community = nullableOGCommunityAdapter.fromJson(reader)
                    communitySet = 1
                }
                2 -> {
                    comments = nullableMutableListOfOGCommunityCommentAdapter.fromJson(reader)
                    comments1Set = 1
                }
                3 -> {
                    resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    resourceFiles1Set = 1
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type1Set = 1
                }
                5 -> {
                    text = stringAdapter.fromJson(reader)
                    // A JSON null for text throws a JsonDataException naming the property, the
                    // JSON key and the reader's path, so no post is returned.
                    if (text == null) {
                        throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                    }
                }
                6 -> {
                    liked = booleanAdapter.fromJson(reader)
                    if (liked == null) {
                        throw Util.unexpectedNull("liked", "liked", reader)
                    }
                }
                7 -> {
                    likeCount = intAdapter.fromJson(reader)
                    if (likeCount == null) {
                        throw Util.unexpectedNull(
                            "likeCount",
                            "likeCount",
                            reader
                        )
                    }
                }
                8 -> {
                    commentCount = intAdapter.fromJson(reader)
                    if (commentCount == null) {
                        throw Util.unexpectedNull(
                            "commentCount",
                            "commentCount",
                            reader
                        )
                    }
                }
                9 -> {
                    mediaWidth = intAdapter.fromJson(reader)
                    if (mediaWidth == null) {
                        throw Util.unexpectedNull(
                            "mediaWidth",
                            "mediaWidth",
                            reader
                        )
                    }
                }
                10 -> {
                    mediaHeight = intAdapter.fromJson(reader)
                    if (mediaHeight == null) {
                        throw Util.unexpectedNull(
                            "mediaHeight",
                            "mediaHeight",
                            reader
                        )
                    }
                }
                11 -> {
                    isPinned = nullableBooleanAdapter.fromJson(reader)
                    isPinned1Set = 1
                }
                12 -> {
                    isPendingUpload = nullableBooleanAdapter.fromJson(reader)
                    isPendingUpload1Set = 1
                }
                13 -> {
                    objectId = stringAdapter.fromJson(reader)
                    // The first argument is the Kotlin property and the second the JSON key, and
                    // this is the only place they differ: objectId is read from _id.
                    if (objectId == null) {
                        throw Util.unexpectedNull(
                            "objectId",
                            "_id",
                            reader
                        )
                    }
                }
                14 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                    }
                }
                15 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader
                        )
                    }
                }
                16 -> {
                    // As in the other flagged branches, {"syncTime": null} sets the flag and later
                    // writes null onto the post, whereas omitting syncTime keeps its default.
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime1Set = 1
                }
                17 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted1Set = 1
                }
                18 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden1Set = 1
                }
            }
        }
        reader.endObject()
        // The post comes from its no-arg constructor, so every property absent from the JSON keeps
        // whatever value that constructor gives it.
        val result = OGCommunityPost().apply {
            if (owner1Set == 1) {
                this.owner = owner
            }
            if (communitySet == 1) {
                this.community = community
            }
            if (comments1Set == 1) {
                this.comments = comments
            }
            if (resourceFiles1Set == 1) {
                this.resourceFiles = resourceFiles
            }
            if (type1Set == 1) {
                this.type = type
            }
            // The local is null here only when the key was missing. For {"_id":"a"}, the post's
            // own text default is therefore assigned back unchanged.
            this.text = text ?: this.text
            this.liked = liked ?: this.liked
            this.likeCount = likeCount ?: this.likeCount
            this.commentCount = commentCount ?: this.commentCount
            this.mediaWidth = mediaWidth ?: this.mediaWidth
            this.mediaHeight = mediaHeight ?: this.mediaHeight
            if (isPinned1Set == 1) {
                this.isPinned = isPinned
            }
            if (isPendingUpload1Set == 1) {
                this.isPendingUpload = isPendingUpload
            }
            this.objectId = objectId ?: this.objectId
            this.createdAt = createdAt ?: this.createdAt
            this.updatedAt = updatedAt ?: this.updatedAt
            if (syncTime1Set == 1) {
                this.syncTime = syncTime
            }
            if (deleted1Set == 1) {
                this.deleted = deleted
            }
            if (hidden1Set == 1) {
                this.hidden = hidden
            }
        }
        return result
    }

    /**
     * Writes the properties in the same order as options. Each optional property, null or not,
     * goes to its nullable child adapter, and values pass through without the null checks fromJson
     * applies.
     */
    override fun toJson(writer: JsonWriter, value_: OGCommunityPost?) {
        // A null post is rejected here; callers that need to write a JSON null must use the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(
            "owner"
        )
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name(
            "community"
        )
        nullableOGCommunityAdapter.toJson(writer, value_.community)
        writer.name(
            "comments"
        )
        nullableMutableListOfOGCommunityCommentAdapter.toJson(writer, value_.comments)
        writer.name(
            "resourceFiles"
        )
        nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
        writer.name(
            "type"
        )
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name(
            "text"
        )
        stringAdapter.toJson(writer, value_.text)
        writer.name(
            "liked"
        )
        booleanAdapter.toJson(writer, value_.liked)
        writer.name(
            "likeCount"
        )
        intAdapter.toJson(writer, value_.likeCount)
        writer.name(
            "commentCount"
        )
        intAdapter.toJson(writer, value_.commentCount)
        writer.name(
            "mediaWidth"
        )
        intAdapter.toJson(writer, value_.mediaWidth)
        writer.name(
            "mediaHeight"
        )
        intAdapter.toJson(writer, value_.mediaHeight)
        writer.name(
            "isPinned"
        )
        nullableBooleanAdapter.toJson(writer, value_.isPinned)
        writer.name(
            "isPendingUpload"
        )
        nullableBooleanAdapter.toJson(writer, value_.isPendingUpload)
        // objectId goes out under _id, the same key fromJson maps back to it, which keeps reading
        // and writing symmetric.
        writer.name(
            "_id"
        )
        stringAdapter.toJson(writer, value_.objectId)
        writer.name(
            "createdAt"
        )
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name(
            "updatedAt"
        )
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name(
            "syncTime"
        )
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name(
            "deleted"
        )
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name(
            "hidden"
        )
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}
